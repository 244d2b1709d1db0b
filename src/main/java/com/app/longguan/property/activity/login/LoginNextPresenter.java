/*
 * Drives the verification-code login screen: each action packs its arguments into a request body,
 * hands it to the model, and routes the model's callback to the attached view. A successful
 * sendMessage passes only the code string from the response to the view, while both login paths
 * pass the whole LoginInfoBean to loginSuccess. Every failure goes to onFailed with the model's
 * message. The callbacks look up the view through getView() when the response arrives, not when
 * the request is sent.
 */
package com.app.longguan.property.activity.login;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.MessageBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqMessageModel;

public class LoginNextPresenter extends BaseAbstactPresenter<LoginManagerContract.LoginVerfiView, LoginVerfiModel> implements LoginManagerContract.LoginVerfiPresener {

    /**
     * Attach and detach only delegate to the base presenter; the view and model references are
     * managed there.
     */
    @Override
    public void attach(BaseView view) {
        super.attach(view);
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void sendMessage(String function, String phoneNum, String scene, final String length) {
        ReqMessageModel mReqBody = new ReqMessageModel();
        mReqBody.setBody(new ReqMessageModel.ReqBody()
                .setFunction(function)
                .setLength(length)
                .setPhoneNum(phoneNum)
                .setScene(scene));
        // The callback reads bean.getData().getCode(), so a success response needs a non-null data
        // object to reach the view.
        getModel().massageSend(mReqBody, new ResultCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                //传回验证码
                getView().sendMessageSuccess(bean.getData().getCode());
            }

            @Override
            public void onError(String message) {
                getView().onFailed(message);
            }
        });
    }

    @Override
    public void loginMessage(String userCode, String phoneNum, String scene) {
        ReqLoginHeadsModel mReqModel = new ReqLoginHeadsModel();
        mReqModel.setBody(new ReqLoginHeadsModel.ReqBody()
                .setPhoneNum(phoneNum)
                .setScene(scene)
                .setUserCode(userCode));
        getModel().LoginMessage(mReqModel, new ResultCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                getView().loginSuccess(bean);
            }

            @Override
            public void onError(String message) {
                getView().onFailed(message);
            }
        });
    }

    @Override
    public void loginThrid(String authType, String openId, String nickName, String avatar, String token, String telnum, String unionid) {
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
                getView().loginSuccess(bean);
            }

            @Override
            public void onError(String message) {
                getView().onFailed(message);
            }
        });
    }
}
