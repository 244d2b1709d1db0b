/*
 * Sends a profile-update request through the Retrofit client instance, runs the call on the RxJava
 * io scheduler and delivers the outcome on the Android main thread.
 */
package com.app.longguan.property.activity.me.info;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqUpdataInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdataInfoModel extends BaseModel implements UpdataInfoManangeContract.UpdataInfoModel {
    @Override
    public void updataInfo(ReqUpdataInfoModel reqModel, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance().mApiManager.upDataProfile(reqModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    // BaseObserver hands results to this CallBackImp, which passes the response or
                    // error message unchanged to the caller's callback; because of observeOn, the
                    // presenter and view get them on the main thread.
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        callBack.onSuccess(baseResponse);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));

    }
}
