/*
 * Fetches water-meter information through the API client and passes the WaterInfoBean or the error
 * text to the caller's ResultCallBack. It extends PayModel, so the presenter's prePay call is
 * served by an inherited method and not by anything declared here.
 */
package com.app.longguan.property.activity.main.water;

import com.app.longguan.property.activity.paymodel.PayModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.WaterInfoBean;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WaterMeterModel extends PayModel implements WaterMeterManageContract.WaterMeterModel {

    @Override
    public void waterInfo(ReqWaterHeadsModel reqWaterHeadsModel, ResultCallBack resultCallBack) {
        // The request runs on the IO scheduler and is delivered on the Android main thread, so
        // resultCallBack can touch views.
        ImpRetrofitClient.newInstance(3).mApiManager.waterInfo(reqWaterHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<WaterInfoBean>() {
                    @Override
                    public void onSuccess(WaterInfoBean waterInfoBean) {
                        resultCallBack.onSuccess(waterInfoBean);
                    }

                    @Override
                    public void onError(String msg) {
                        resultCallBack.onError(msg);
                    }
                }));
    }

}
