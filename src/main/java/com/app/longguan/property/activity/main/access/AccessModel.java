/*
 * Sends the staff-list request through the Retrofit client and hands the decoded AccessBean or an
 * error message to the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.AccessBean;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccessModel extends BaseModel implements AccessManageContract.AccessModel {


    @Override
    public void estateStaff(ReqAccessHeadsModel reqAccessHeadsModel, ResultCallBack callBack) {
        // The request runs on the RxJava io scheduler and its result is observed on the Android
        // main thread. This lets the callback, and through the presenter the fragment, touch views
        // directly. The CallBackImp passed to BaseObserver forwards both outcomes unchanged.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .estateStaff(reqAccessHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<AccessBean>() {
                    @Override
                    public void onSuccess(AccessBean o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));

    }
}
