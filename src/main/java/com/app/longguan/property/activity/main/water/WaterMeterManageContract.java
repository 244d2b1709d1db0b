/*
 * Declares the roles of the water-meter screen: a model that fetches meter info, a presenter that
 * can request that info or a prepayment of a given type, and a view that is told of success, of
 * failure, or of the URL a prepayment returns.
 */
package com.app.longguan.property.activity.main.water;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;

public interface WaterMeterManageContract {
    interface WaterMeterModel {
        void waterInfo(ReqWaterHeadsModel reqWaterHeadsModel, ResultCallBack resultCallBack);
    }

    interface WaterMeterPresenter extends BasePresenter {
        void waterInfo(String estateId, String waterUserId, String waterCode, String meterAddress);

        void prePay(String type);
    }

    interface WaterMeterView extends BaseView {
        void onSucessAdd();

        void onFail(String msg);

        void onSuccessPrePay(String url);
    }
}
