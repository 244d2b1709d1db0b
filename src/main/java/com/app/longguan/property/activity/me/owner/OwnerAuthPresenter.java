/*
 * Turns view input into request objects for owner authentication and the house query, passes them
 * to OwnerAuthModel, and maps each callback back onto the view. Both error paths end in the same
 * view method, onFail, so the callback alone does not tell the view which request failed.
 */
package com.app.longguan.property.activity.me.owner;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.OwnerHouseBean;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

public class OwnerAuthPresenter extends BaseAbstactPresenter<OwnerAuthManageContract.OwnerAuthView, OwnerAuthModel>
        implements OwnerAuthManageContract.OwnerAuthPresenter {


    @Override
    public void addAuth(String userName, String propertyName, String propertyPhone, String certificateNo, String houseAddress, String bindId) {
        // All six strings go into the body as given, with no checks in this method, so any
        // validation has to happen before this call.
        ReqOwnerAuthHeadsModel data = new ReqOwnerAuthHeadsModel();
        data.setBody(new ReqOwnerAuthHeadsModel.ReqBody()
                .setCertificateNo(certificateNo)
                .setHouseAddress(houseAddress)
                .setBindId(bindId)
                .setPropertyName(propertyName)
                .setPropertyPhone(propertyPhone)
                .setUserName(userName));
        // The success result is not read; the view is only told that the authorization went
        // through.
        getModel().addAuth(data, new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                getView().onSucessAuth();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

    @Override
    public void familyItem() {
        // No body is set on this request before it is sent, unlike the other requests built in
        // this class.
        ReqFamilyHeadsModel data = new ReqFamilyHeadsModel();
        getModel().familyItem(data, new ResultCallBack<OwnerHouseBean>() {
            @Override
            public void onSuccess(OwnerHouseBean result) {
                getView().onSuccessItem(result);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

}
