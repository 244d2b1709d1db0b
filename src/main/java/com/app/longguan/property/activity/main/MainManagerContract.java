/*
 * Declares the main screen's MVP roles: the view receives results, the presenter takes raw user
 * input, and the model takes a request plus a callback. The view has two success hooks:
 * loginSuccess for a LoginOneKey from clickLogin, and LoginSuccessInfo for a LoginInfoBean from
 * the one-key and third-party logins.
 */
package com.app.longguan.property.activity.main;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.LoginOneKey;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;

public interface MainManagerContract {
    interface MainView extends BaseView{
        void loginSuccess(LoginOneKey key);
        /**
         * Every failure on the main screen, from any of the three requests, arrives here as a
         * plain message string.
         */
        void onErrorView(String message);
        void LoginSuccessInfo(LoginInfoBean bean);
    }
    interface MianPresenter extends BasePresenter{
        void clickLogin(String code);
        void oneKeyLogin(String phoneNum,String identity);
        void loginThrid(
                String authType,
                String openId,
                String nickName,
                String avatar,
                String token,
                String telnum,
                String unionid);
    }
    interface MainModel{
        /**
         * DataModel names this parameter body and sends it as the request body of BaseReqHeads.
         */
        void clickLogin(String code,ResultCallBack mResult);
        void oneKeyRegist(String phoneNum,String identity,ResultCallBack mResult);
        /**
         * Unlike the other two model methods, this one takes a ready-built request object instead
         * of raw strings.
         */
        void LoginAuth(ReqLoginHeadsModel model, final ResultCallBack mCallback);
    }
}
