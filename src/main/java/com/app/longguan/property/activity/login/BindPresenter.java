/*
 * Runs the three phone-binding requests for LoginActivity. Each method packs its arguments into a
 * request body, hands it to the model with a callback, and passes the result to the view. Every
 * error string from the model goes to the view's onFailed, so the view closes its loading dialog
 * for all three calls.
 */
package com.app.longguan.property.activity.login;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.MessageBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqMessageModel;

public class BindPresenter extends BaseAbstactPresenter<BindManagerContract.BindVerfiView,BindModel> implements BindManagerContract.BindVerfiPresener{
    @Override
    public void sendMessage(String function, String phoneNum, String scene, String length) {
     ReqMessageModel body = new ReqMessageModel();
     body.setBody(new ReqMessageModel.ReqBody().setFunction(function).setLength(length).setPhoneNum(phoneNum).setScene(scene));
        getModel().massageSend(body, new ResultCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean data) {
                // Only the code inside the response payload is forwarded. LoginActivity writes it
                // into its code input, and a four-character value there starts verification by
                // itself.
                getView().sendMessageSuccess(data.getData().getCode());
            }

            @Override
            public void onError(String error) {
                getView().onFailed(error);
            }
        });
    }

    @Override
    public void loginThrid(String authType, String openId, String nickName, String avatar, String token, String telnum) {
        ReqLoginHeadsModel model = new ReqLoginHeadsModel();
        // In LoginActivity, telnum is the number that was just verified by SMS, so this request
        // carries the third-party identity together with that number.
        model.setBody(new ReqLoginHeadsModel.ReqBody().setAuthType(authType).setOpenId(openId).setNickName(nickName).setAvatar(avatar).setToken(token).setTelnum(telnum));
        getModel().LoginAuth(model, new ResultCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean data) {
                getView().loginSuccess(data);
            }

            @Override
            public void onError(String error) {
                getView().onFailed(error);
            }
        });
    }

    @Override
    public void messageVerfy(String userCode, String phoneNum, String scene) {
        ReqMessageModel model = new ReqMessageModel();
        model.setBody(new ReqMessageModel.ReqBody().setPhoneNum(phoneNum).setScene(scene).setUserCode(userCode));
        // The success payload is never read; reaching onSuccess is enough to tell the view that
        // the code was accepted.
        getModel().messageVerfy(model, new ResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                getView().onSeccussMessageVerfy();
            }

            @Override
            public void onError(String error) {
                getView().onFailed(error);
            }
        });
    }
}
