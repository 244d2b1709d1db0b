/*
 * Builds the add-house request from the form strings and relays the model's result to the view as
 * onSucessAdd or onFail.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

public class AddHousePresenter extends BaseAbstactPresenter<AddHouseManageContract.AddHouseView, AddHouseModel> implements AddHouseManageContract.AddHousePresenter {


    @Override
    public void addHouse(String id, String phone, String estateId, String estateName, String houseNumber, String houseAddress, String houseId, String houseName) {

        ReqHouseHeadsModel modle = new ReqHouseHeadsModel();
        ReqHouseHeadsModel.ReqBody body = new ReqHouseHeadsModel.ReqBody();
        // Each setter returns the body, which is why the calls can be chained. Every argument is
        // set as given, including nulls such as id for a new house.
        body.setId(id)
                .setPhone(phone)
                .setEstateId(estateId)
                .setEstateName(estateName)
                .setHouseNumber(houseNumber)
                .setHouseAddress(houseAddress)
                .setHouseId(houseId)
                .setHouseName(houseName);
        modle.setBody(body);
        // The success payload is dropped; the view is only told that saving worked.
        getModel().addHouse(modle, new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                getView().onSucessAdd();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
