/*
 * Sends the department request for an estate through the Retrofit client and forwards the decoded
 * EstateDepartmentBean or an error message to the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateDepartmentBean;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EstateAccessModel extends BaseModel implements EstateAccessManageContract.EstateAccessModel {
    @Override
    public void estateTab(ReqEstateHeadsModel reqEstateHeadsModel, ResultCallBack callBack) {
        // Work runs on the RxJava io scheduler and results arrive on the Android main thread. This
        // lets EstateAccessActivity build tabs and fragments straight from the callback. The inner
        // CallBackImp does no processing of its own and only relays success and error.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .estateDepartment(reqEstateHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<EstateDepartmentBean>() {
                    @Override
                    public void onSuccess(EstateDepartmentBean o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }
}
