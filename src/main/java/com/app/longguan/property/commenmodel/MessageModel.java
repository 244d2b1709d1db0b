/*
 * Sends a message request and verifies one through the shared API client. Each call runs the
 * network request on the IO scheduler and delivers the result on the Android main thread. It then
 * passes either the RefarmtStringBean or the error string unchanged to the caller's
 * ResultCallBack. Both methods build a new BaseObserver per call and keep no state between calls.
 */
package com.app.longguan.property.commenmodel;

import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;
import com.app.longguan.property.headmodel.ReqMessageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageModel {

    /**
     * Subscribes immediately, so the request starts when this method is called. The caller's
     * callback then runs on the main thread, where it may touch views directly.
     */
    public void massageSend(ReqMessageModel model, ResultCallBack mResult){
        ImpRetrofitClient.newInstance()
                .mApiManager.sendMessage(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new BaseObserver().setmCallBackImp(new CallBackImp<RefarmtStringBean>() {
                    @Override
                    public void onSuccess(RefarmtStringBean bean) {
                        mResult.onSuccess(bean);
                    }
                    @Override
                    public void onError(String s) {
                        mResult.onError(s);
                    }
                })
        );
    }

    /**
     * Same flow as massageSend, but it calls the messageVerfiy endpoint with the same request
     * model type.
     */
    public void messageVerfiy(ReqMessageModel model,ResultCallBack mResult){
        ImpRetrofitClient.newInstance()
                .mApiManager.messageVerfiy(model)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<RefarmtStringBean>() {
                    @Override
                    public void onSuccess(RefarmtStringBean mBean) {
                        mResult.onSuccess(mBean);
                    }
                    @Override
                    public void onError(String s) {
                        mResult.onError(s);
                    }
                }));
    }
}
