/*
 * Turns settings-screen actions into server requests. Each method builds a request head or body,
 * passes it to the injected SettingModel and maps the callback to exactly one view method, with
 * every error going to onFailed. Logout and config requests carry only a signed head with the auth
 * token. Switch and unbind requests send a body and set no sign or token here. No state is held
 * between calls.
 */
package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.SetConfigBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.me.ReqSetHeadsModel;

public class SettingPresenter extends BaseAbstactPresenter<SettingManageContract.SettingView, SettingModel>
        implements SettingManageContract.SettingPresenter {

    @Override
    public void loginOut() {
        BaseReqHeads reqHeads = new BaseReqHeads();
        // The request carries only this head: it is signed and given the auth token, and setConfig
        // builds its head the same way.
        reqHeads.setSign();
        reqHeads.setAuthToken();
        getModel().loginOut(reqHeads, new ResultCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                // data is null here, because SettingModel reports logout success with null rather
                // than with the server's reply.
                getView().loginOutSuccess(data);
            }

            @Override
            public void onError(String msg) {
                getView().onFailed(msg);
            }
        });
    }

    @Override
    public void setConfig() {
        BaseReqHeads reqHeads = new BaseReqHeads();
        reqHeads.setSign();
        reqHeads.setAuthToken();
        getModel().setConfig(reqHeads, new ResultCallBack<SetConfigBean>() {

            @Override
            public void onSuccess(SetConfigBean data) {
                getView().configSuccess(data);
            }

            @Override
            public void onError(String msg) {
                getView().onFailed(msg);
            }
        });
    }

    @Override
    public void setSwitch(String setKey, String setValue) {
        ReqSetHeadsModel reqSetHeadsModel = new ReqSetHeadsModel();
        // The body setters chain, so key and value are set in one expression. Unlike loginOut, no
        // sign or auth token is set on this request.
        reqSetHeadsModel.setBody(new ReqSetHeadsModel.ReqBody().setSetKey(setKey).setSetValue(setValue));
        getModel().setSwitch(reqSetHeadsModel, new ResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The response object is ignored; the view is only told that the switch was
                // stored.
                getView().switchSet();
            }

            @Override
            public void onError(String msg) {
                getView().onFailed(msg);
            }
        });
    }

    @Override
    public void unBind(String authType) {
        ReqLoginHeadsModel reqLoginHeadsModel = new ReqLoginHeadsModel();
        // Only authType is put on the body; the head is left as newly constructed.
        reqLoginHeadsModel.setBody(new ReqLoginHeadsModel.ReqBody().setAuthType(authType));
        getModel().unBind(reqLoginHeadsModel, new ResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The server response is ignored, and a fixed success message is handed to the
                // view instead.
                getView().unBindSuccess("解绑成功!");
            }

            @Override
            public void onError(String msg) {
                getView().onFailed(msg);
            }
        });
    }
}
