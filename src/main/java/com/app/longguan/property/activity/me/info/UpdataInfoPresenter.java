/*
 * Turns a value and type from the view into a signed, authenticated update request whose body sets
 * exactly one profile field. It sends the request through the model and reports the outcome back
 * to the view.
 */
package com.app.longguan.property.activity.me.info;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqUpdataInfoModel;

public class UpdataInfoPresenter extends BaseAbstactPresenter<UpdataInfoManangeContract.UpdataInfoView, UpdataInfoModel>
    implements UpdataInfoManangeContract.UpdataInfoPresenter {
    @Override
    public void updataInfo(String value, int type) {
        ReqUpdataInfoModel reqModel = new ReqUpdataInfoModel();
        // The sign and auth token are attached before any body is chosen, so every type gets them.
        reqModel.setSign().setAuthToken();
        // Types 0 to 5 pick nickname, profile, gender, avatar URL, background image or birthday;
        // any other type leaves the body unset, yet the request is still sent.
        switch (type) {
            case 0:
                reqModel.setBody(new ReqUpdataInfoModel.ReqBody().setNickName(value));
                break;
            case 1:
                reqModel.setBody(new ReqUpdataInfoModel.ReqBody().setProfile(value));
                break;
            case 2:
                reqModel.setBody(new ReqUpdataInfoModel.ReqBody().setGender(value));
                break;
            case 3:
                reqModel.setBody(new ReqUpdataInfoModel.ReqBody().setAvatarUrl(value));
                break;
            case 4:
                reqModel.setBody(new ReqUpdataInfoModel.ReqBody().setBackImg(value));
                break;
            case 5:
                reqModel.setBody(new ReqUpdataInfoModel.ReqBody().setBirthDay(value));
                break;
        }
        // Both outcomes go to getView() when the callback runs: success calls onUpdataSuccess, and
        // an error passes its message to onFailed.
        getModel().updataInfo(reqModel, new ResultCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getView().onUpdataSuccess();
            }

            @Override
            public void onError(String msg) {
                getView().onFailed(msg);
            }
        });
    }
}
