/*
 * Connects the main screen's view to DataModel. Each presenter method forwards user input to one
 * model method, with a callback that routes the result to the view. clickLogin's LoginOneKey goes
 * to loginSuccess, and the LoginInfoBean from both the one-key and third-party logins goes to
 * LoginSuccessInfo. Every error goes to onErrorView. Attach and detach only log around the base
 * presenter's own handling.
 */
package com.app.longguan.property.activity.main;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.LoginOneKey;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;

public class MainPresenter extends BaseAbstactPresenter<MainManagerContract.MainView, DataModel> implements MainManagerContract.MianPresenter {
    @Override
    public void attach(BaseView view) {
        super.attach(view);
        LogUtils.error("绑定----------------");
    }

    @Override
    public void detach() {
        super.detach();
        LogUtils.error("解除绑定——————————————————");
    }

    @Override
    public void clickLogin(String code) {
        // The code string is passed on unchanged and becomes the request body in DataModel.
        getModel().clickLogin(code, new ResultCallBack<LoginOneKey>() {
            @Override
            public void onSuccess(LoginOneKey key) {
                // This reads key.getData().getPhone() again after DataModel's own log, so the data
                // object must be non-null to reach the view.
                LogUtils.error("getModel----" + key.getData().getPhone());
                getView().loginSuccess(key);
            }

            @Override
            public void onError(String message) {
                LogUtils.error("-----clickLogin");
                getView().onErrorView(message);
            }
        });
    }

    @Override
    public void oneKeyLogin(String phoneNum,String identity) {
        // The presenter's oneKeyLogin maps to the model's oneKeyRegist, passing phoneNum and
        // identity straight through.
        getModel().oneKeyRegist(phoneNum, identity, new ResultCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                getView().LoginSuccessInfo(bean);
            }

            @Override
            public void onError(String message) {
                getView().onErrorView(message);
            }
        });
    }

    @Override
    public void loginThrid(String authType, String openId, String nickName, String avatar, String token, String telnum, String unionid) {
        // The request is built the same way as in LoginNextPresenter.loginThrid, but the result
        // goes to LoginSuccessInfo and errors go to onErrorView.
        ReqLoginHeadsModel mThirdHeadModel = new ReqLoginHeadsModel();
        mThirdHeadModel.setBody(new ReqLoginHeadsModel.ReqBody()
                .setAuthType(authType)
                .setOpenId(openId)
                .setNickName(nickName)
                .setAvatar(avatar)
                .setToken(token)
                .setTelnum(telnum)
                .setUnionid(unionid));
        getModel().LoginAuth(mThirdHeadModel, new ResultCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                getView().LoginSuccessInfo(bean);
            }

            @Override
            public void onError(String message) {
                getView().onErrorView(message);
            }
        });
    }
}
