/*
 * Turns the view's plate, phone and id strings into a ReqCarHeadsModel body and passes it to
 * AddCarModel. The model's success is mapped to the view's onSucessAdd, and an error message is
 * mapped to onFail.
 */
package com.app.longguan.property.activity.me.car;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

public class AddCarPresenter extends BaseAbstactPresenter<AddCarManageContract.AddCarView, AddCarModel>
        implements AddCarManageContract.AddCarPresenter {

    @Override
    public void addCar(String carNum, String tel,String idCar) {
        ReqCarHeadsModel req = new ReqCarHeadsModel();
        ReqCarHeadsModel.ReqBody reqBody = new ReqCarHeadsModel.ReqBody();
        // The setters chain, so one statement fills the body. A null id from the view is placed in
        // the body as is.
        reqBody.setCarNumber(carNum).setPhone(tel).setId(idCar);
        req.setBody(reqBody);
        getModel().addCar(req, new ResultCallBack() {
            @Override
            public void onSuccess(Object t) {
                getView().onSucessAdd();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
