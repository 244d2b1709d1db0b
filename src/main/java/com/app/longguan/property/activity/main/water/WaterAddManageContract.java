/*
 * Declares the roles for adding a water meter: a model that sends a ReqWaterHeadsModel, a
 * presenter that takes six meter details as strings, and a view that is told only of success or of
 * an error message.
 */
package com.app.longguan.property.activity.main.water;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;

public interface WaterAddManageContract {

    interface WaterAddModel {
        void addWater(ReqWaterHeadsModel reqWaterHeadsModel, ResultCallBack resultCallBack);
    }

    interface WaterAddPresenter extends BasePresenter {
        void addWater(String estateId, String waterUserId, String waterCode, String meterAddress, String meterType, String meterBand);
    }

    interface WaterAddView extends BaseView {
        void onSucessAdd();
        void onFail(String msg);
    }
}
