package com.app.longguan.property.activity.main.tel;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.NameCallBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the phone list through the shared Retrofit client's nameCall endpoint. The request is
 * subscribed on the io scheduler and observed on the Android main thread. A BaseObserver wraps a
 * CallBackImp, which relays the parsed NameCallBean or the error text to the caller's
 * ResultCallBack.
 */
public class NameCallModel extends BaseModel implements NameCallManageContract.NameCallModel {
    @Override
    public void getNameCall(BaseReqHeads head, ResultCallBack callback) {
        ImpRetrofitClient.newInstance().mApiManager.nameCall(head)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<NameCallBean>() {
                    @Override
                    public void onSuccess(NameCallBean result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                }));
    }
}
