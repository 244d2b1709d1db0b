/*
 * Fetches the follow data over the network for FollowPresenter. The request runs on the RxJava io
 * scheduler and the result is delivered on the Android main thread, so the callbacks may touch
 * views. BaseObserver hands the outcome to a CallBackImp, which passes success or error unchanged
 * to the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.me.follow;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.FollowBean;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowModel extends BaseModel implements FollowManageContract.FollowModel {


    @Override
    public void followInfo(ReqEstateHeadsModel heads, ResultCallBack callBack) {
        // AddHouseModel calls newInstance with the same argument 3 for the house request.
        ImpRetrofitClient.newInstance(3).mApiManager.followInfo(heads)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<FollowBean>() {
                    @Override
                    public void onSuccess(FollowBean commonBean) {
                        callBack.onSuccess(commonBean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }
}
