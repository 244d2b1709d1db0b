/*
 * Sends the house form to the server through mApiManager.updataHouse for AddHousePresenter. The
 * request runs on the RxJava io scheduler and the result comes back on the Android main thread.
 * The BaseResponse or the error text is passed unchanged to the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddHouseModel extends BaseModel implements AddHouseManageContract.AddHouseModel {


    @Override
    public void addHouse(ReqHouseHeadsModel heads, ResultCallBack callBack) {
        // The same updataHouse call serves both a new house and an edit. Only the id inside the
        // body differs, and it is null when AddHouseAvtivity had no HOUSERINFO.
        ImpRetrofitClient.newInstance(3).mApiManager.updataHouse(heads)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse commonBean) {
                        callBack.onSuccess(commonBean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }
}
