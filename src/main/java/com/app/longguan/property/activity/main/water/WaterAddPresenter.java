/*
 * Builds an add-water-meter request, sends it through the model, and reports either plain success
 * or the error text to the view. The callback is raw-typed, so the success value arrives as an
 * Object.
 */
package com.app.longguan.property.activity.main.water;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;

public class WaterAddPresenter extends BaseAbstactPresenter<WaterAddManageContract.WaterAddView, WaterAddModel>
        implements WaterAddManageContract.WaterAddPresenter {
    @Override
    public void addWater(String estateId, String waterUserId, String waterCode, String meterAddress, String meterType, String meterBand) {
        ReqWaterHeadsModel reqWaterHeadsModel = new ReqWaterHeadsModel();
        reqWaterHeadsModel.setBody(new ReqWaterHeadsModel.ReqBody());
        getModel().addWater(reqWaterHeadsModel, new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The reply object is not read, and the view is only told that the add succeeded.
                getView().onSucessAdd();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
