/*
 * Issues the three login-screen network calls through the API manager from
 * ImpRetrofitClient.newInstance(), each returning an RxJava stream. Each request is subscribed on
 * the IO scheduler and observed on the Android main thread, so the network work stays off the UI
 * thread and the callbacks can update views. The presenter's ResultCallBack is wrapped in a
 * CallBackImp inside a BaseObserver, and the success bean or error message is forwarded unchanged.
 * Because ResultCallBack is used as a raw type, the bean type is not checked at compile time.
 */
package com.app.longguan.property.activity.login;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.MessageBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqMessageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginVerfiModel extends BaseModel implements LoginManagerContract.LoginVerfiModel {
    @Override
    public void massageSend(ReqMessageModel model, final ResultCallBack mResult) {
        //验证码发送
        ImpRetrofitClient.newInstance().mApiManager
                .sendMessage(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean bean) {
                        mResult.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        mResult.onError(message);
                    }
                }));
    }

    @Override
    public void LoginMessage(ReqLoginHeadsModel model, final ResultCallBack mCallback) {
        //验证码登录
        ImpRetrofitClient.newInstance().mApiManager
                .loginMessage(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LoginInfoBean> () {
                    @Override
                    public void onSuccess(LoginInfoBean bean) {
                        mCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        mCallback.onError(message);
                    }
                }));
    }

    @Override
    public void LoginAuth(ReqLoginHeadsModel model, final ResultCallBack mCallback) {
        //第三方登录
        ImpRetrofitClient.newInstance().mApiManager
                .loginAuth(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LoginInfoBean>() {
                    @Override
                    public void onSuccess(LoginInfoBean bean) {
                        // The log line reads bean.getData().getUserName(), so this path expects a
                        // non-null data object before the callback runs.
                        LogUtils.error("-------------"+bean.getData().getUserName());
                        mCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        mCallback.onError(message);
                    }
                }));
    }
}
