/*
 * Runs two separate flows for the water-meter screen. waterInfo builds a meter request and sends
 * it through the model, and prePay asks the model, through its PayModel base, for a payment URL.
 * Both flows report failure through the view's onFail.
 */
package com.app.longguan.property.activity.main.water;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;

public class WaterMeterPresenter extends BaseAbstactPresenter<WaterMeterManageContract.WaterMeterView, WaterMeterModel>
        implements WaterMeterManageContract.WaterMeterPresenter {

    @Override
    public void waterInfo(String estateId, String waterUserId, String waterCode, String meterAddress) {
        ReqWaterHeadsModel reqWaterHeadsModel = new ReqWaterHeadsModel();
        // The body has no field for waterUserId; the estate, meter number and address go in.
        reqWaterHeadsModel.setBody(new ReqWaterHeadsModel.ReqBody()
                .setEstateId(estateId)
                .setWaterMeterNumber(waterCode)
                .setHouseAddress(meterAddress));
        getModel().waterInfo(reqWaterHeadsModel, new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The WaterInfoBean delivered here is not read, and the view only gets
                // onSucessAdd.
                getView().onSucessAdd();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);

            }
        });
    }

    @Override
    public void prePay(String type) {
        // The callback is typed to String, so a success delivers the payment URL that the view
        // then opens.
        getModel().prePay(type, new ResultCallBack<String>() {

            @Override
            public void onSuccess(String url) {
                getView().onSuccessPrePay(url);
            }


            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });

    }
}
