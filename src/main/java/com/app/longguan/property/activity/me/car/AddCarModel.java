/*
 * Sends the add/edit-vehicle request through the Retrofit API's updataCar call. The call runs on
 * RxJava's io scheduler and the result is observed on the Android main thread. BaseObserver's
 * success and error are passed to the caller's ResultCallBack unchanged.
 */
package com.app.longguan.property.activity.me.car;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddCarModel extends BaseModel implements AddCarManageContract.AddCarModel {
    @Override
    public void addCar(ReqCarHeadsModel reqCarHeadsModel, ResultCallBack resultCallBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.updataCar(reqCarHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp() {
                    @Override
                    public void onSuccess(BaseResponse b) {
                        resultCallBack.onSuccess(b);
                    }

                    @Override
                    public void onError(String s) {
                        resultCallBack.onError(s);
                    }
                }));
    }
}
