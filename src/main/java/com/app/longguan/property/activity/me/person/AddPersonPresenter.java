/*
 * Wraps the contact name and phone number into a ReqPersonHeadsModel body, sends it through
 * AddPersonModel, and tells the view only whether the request succeeded.
 */
package com.app.longguan.property.activity.me.person;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqPersonHeadsModel;

public class AddPersonPresenter extends BaseAbstactPresenter<AddPersonManageContract.AddPersonView,AddPersonModel>
        implements AddPersonManageContract.AddPersonPresenter{
    @Override
    public void addPerson(String contact, String conTel) {
        ReqPersonHeadsModel data=new ReqPersonHeadsModel();
        // The strings are sent as given. AddPersonActivity has already checked that the name is
        // non-empty and that the phone passes isMobileSimple.
        data.setBody(new ReqPersonHeadsModel.ReqBody()
        .setEmergencyContact(contact)
        .setEmergencyContactPhone(conTel));
        getModel().addPerson(data, new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                getView().onSucessAdd();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
