/*
 * Sends the two vehicle-list requests through the Retrofit API: one for a page of vehicles, one to
 * delete a vehicle. Both follow the same path. The call is subscribed on RxJava's io scheduler and
 * observed on the Android main thread, and the BaseObserver outcome is forwarded unchanged to the
 * caller's ResultCallBack. They differ only in typing: carItem's observer is typed with
 * CarManageBean, so success hands over the parsed list, while deleteCar uses the raw observer and
 * passes along a BaseResponse.
 */
package com.app.longguan.property.activity.me.car;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.CarManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CMModel extends BaseModel implements CMManageContract.CMModel {
    @Override
    public void carItem(ReqPageHeadsModel reqPageHeadsModel, ResultCallBack resultCallBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.carItem(reqPageHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarManageBean>().setmCallBackImp(new CallBackImp<CarManageBean>() {
                    @Override
                    public void onSuccess(CarManageBean b) {
                        resultCallBack.onSuccess(b);
                    }

                    @Override
                    public void onError(String s) {
                        resultCallBack.onError(s);
                    }
                }));
    }

    @Override
    public void deleteCar(ReqCarHeadsModel reqCarHeadsModel, ResultCallBack resultCallBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.deleteCar(reqCarHeadsModel)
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
