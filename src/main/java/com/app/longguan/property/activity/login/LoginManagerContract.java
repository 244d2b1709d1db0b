/*
 * Declares the model, view and presenter roles for SMS and third-party login as nested interfaces;
 * LoginNextActivity implements the view role.
 */
package com.app.longguan.property.activity.login;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqMessageModel;

public interface LoginManagerContract {
    interface  LoginVerfiModel{
        /**
         * The callbacks are raw-typed, so each presenter chooses which payload type it reads from
         * a response.
         */
        void  LoginAuth(ReqLoginHeadsModel reqMessageModel, ResultCallBack callBack);
        void  LoginMessage(ReqLoginHeadsModel reqMessageModel, ResultCallBack callBack);
        void  massageSend(ReqMessageModel reqMessageModel, ResultCallBack callBack);
    }
    interface  LoginVerfiView extends BaseView{
        void  sendMessageSuccess(String code);
        void  onFailed(String message);
        void  loginSuccess (LoginInfoBean data);
    }
    interface  LoginVerfiPresener extends BasePresenter{
        void  sendMessage( String function, String phoneNum, String scene,String length );
        /**
         * Takes seven strings. The Alipay and Taobao flows pass an empty unionId; only the WeChat
         * flow fills it.
         */
        void  loginThrid( String authType, String openId, String nickName, String avatar, String token, String telnum, String unionId);
        void  loginMessage( String code, String phoneNum, String scene);
    }
}
