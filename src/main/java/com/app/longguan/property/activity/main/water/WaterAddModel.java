/*
 * Sends an add-water-meter request through the API client and passes the result to the caller's
 * ResultCallBack; the request runs on the IO scheduler and the reply is delivered on the Android
 * main thread.
 */
package com.app.longguan.property.activity.main.water;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqWaterHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WaterAddModel extends BaseModel implements WaterAddManageContract.WaterAddModel {
    @Override
    public void addWater(ReqWaterHeadsModel reqWaterHeadsModel, ResultCallBack resultCallBack) {
        // The request object goes to the API exactly as the presenter built it, and nothing is
        // added to it here.
        ImpRetrofitClient.newInstance(3).mApiManager.addWater(reqWaterHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        resultCallBack.onSuccess(baseResponse);
                    }

                    @Override
                    public void onError(String msg) {
                        resultCallBack.onError(msg);
                    }
                }));
    }
}
