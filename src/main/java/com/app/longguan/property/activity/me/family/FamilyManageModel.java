/*
 * Sends the three family-screen requests through ImpRetrofitClient's API manager and relays each
 * outcome to the caller's ResultCallBack. Every method follows the same pattern: it gets a client
 * from newInstance(3), calls the endpoint, subscribes on RxJava's io scheduler and observes on the
 * Android main thread. Because of that, callbacks and the views the presenter updates run on the
 * UI thread. BaseObserver hands each reply to a CallBackImp, which forwards onSuccess and onError
 * unchanged, so parsing and error text are decided outside this class. Nothing is returned, so
 * callers learn of results only through the callback.
 */
package com.app.longguan.property.activity.me.family;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.FamilyManageBean;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FamilyManageModel extends BaseModel implements FamilyManageContract.FamilyManageModel {

    @Override
    public void houseItem(ReqPageHeadsModel model, ResultCallBack callBack) {
        // Page-based house list. The typed CallBackImp passes HouseManageBean straight to the
        // callback.
        ImpRetrofitClient.newInstance(3).mApiManager
                .houseItem(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<HouseManageBean>() {
                    @Override
                    public void onSuccess(HouseManageBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }

    @Override
    public void familyItem(ReqFamilyHeadsModel model, ResultCallBack callBack) {
        // The family list endpoint; its FamilyManageBean reply ends up in the activity's
        // onSuccessItem.
        ImpRetrofitClient.newInstance(3).mApiManager
                .familyItem(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<FamilyManageBean>() {
                    @Override
                    public void onSuccess(FamilyManageBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }

    @Override
    public void deleteFamily(ReqHouseHeadsModel model, ResultCallBack callBack) {
        // The member delete goes to the deleteHouse endpoint with the ReqHouseHeadsModel built by
        // the presenter.
        ImpRetrofitClient.newInstance(3).mApiManager
                .deleteHouse(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }
}
