/*
 * Receives parsed responses from an RxJava stream and routes each one to an optional callback by
 * its status string. Status "0" goes to onSuccess, status "1" goes to onError with the response's
 * logic message, and any other status is only logged. Stream errors reach onError with a fixed
 * message instead. Attach the callback through the chaining setter before subscribing; without
 * one, results are logged and dropped.
 */
package com.app.longguan.property.base.net;

import com.app.longguan.property.base.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求结果处理
 */
public class BaseObserver<M extends BaseResponse> implements Observer<M> {

    private CallBackImp           mCallBackImp;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(M baseBean) {
        // Every response is logged before the switch; a null status makes the string switch throw
        // NullPointerException.
        LogUtils.debug("BaseObserver-----debug" + "   :  " + baseBean.toString());
        //status 失败1   成功0
        switch (baseBean.getStatus()) {
            case "0":
                if (mCallBackImp !=null){
                    mCallBackImp.onSuccess(baseBean);
                }
                break;
            case "1":
                // On failure the logic code is logged so it can be traced, but the callback
                // receives only the logic message.
                LogUtils.error("--------------getLogicCode" + baseBean.getLogicCode() + "getStatus--" + baseBean.getStatus());
                if ("CUS500".equals(baseBean.getLogicCode())) {
                    if (mCallBackImp !=null){
                        mCallBackImp.onError(baseBean.getLogicMsg());
                    }
                } else {
                    if (mCallBackImp !=null){
                        mCallBackImp.onError(baseBean.getLogicMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the callback can be set inline where the observer is passed to subscribe.
     */
    public BaseObserver setmCallBackImp(CallBackImp mCallBackImp) {
        this.mCallBackImp = mCallBackImp;
        return this;
    }

    @Override
    public void onError(Throwable e) {
        // Any error the stream signals ends here, so callers see one fixed message and never the
        // exception text.
        LogUtils.error("BaseObserver  onError--------------------" + e.fillInStackTrace());
        if (mCallBackImp !=null){
            mCallBackImp.onError("咦~~你的网络好像被外星人带走了!");
        }
    }

    @Override
    public void onComplete() {
        LogUtils.debug("BaseObserver-------------------完成onComplete");
    }
}
