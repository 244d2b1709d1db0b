/*
 * Sends the two house-selection requests through ImpRetrofitClient's API and passes the results to
 * the presenter's ResultCallBack. Each call does its network work on the RxJava io scheduler and
 * observes on the Android main thread, so callbacks can update views directly. BaseObserver
 * receives a CallBackImp that forwards success objects and error strings unchanged.
 */
package com.app.longguan.property.activity.main.address;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.bean.mian.LocationBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectHouseManageModel extends BaseModel implements SelectHouseManageContract.SelectHouseManageModel {

    @Override
    public void myHouseItem(ReqPageHeadsModel body, ResultCallBack callBack) {
        // Both methods build the client with the same argument 3. The request body is passed to
        // houseItem exactly as received.
        ImpRetrofitClient.newInstance(3).mApiManager.houseItem(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<HouseManageBean>() {
                    @Override
                    public void onSuccess(HouseManageBean houseManageBean) {
                        callBack.onSuccess(houseManageBean);
                    }
                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }

    @Override
    public void loactionHouse(ReqAddressHeadsModel body, ResultCallBack callBack) {
        // Same threading as myHouseItem. A LocationBean success goes to callBack.onSuccess, and an
        // error string goes to callBack.onError.
        ImpRetrofitClient.newInstance(3).mApiManager.locationEstate(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean locationBean) {
                        callBack.onSuccess(locationBean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }
}
