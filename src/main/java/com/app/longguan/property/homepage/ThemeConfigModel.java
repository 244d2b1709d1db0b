/*
 * Sends three configuration requests through ImpRetrofitClient's api manager. Each method builds a
 * BaseReqHeads with the same header values, format "json" and version "1.0", and no body, then
 * calls its own endpoint. The request runs on the RxJava io scheduler and its result comes back on
 * the Android main thread. BaseObserver and a typed CallBackImp pass success or error on to the
 * caller's ResultCallBack. Each method returns before its request completes. The methods share no
 * state, so any order of calls is allowed.
 */
package com.app.longguan.property.homepage;

import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.bean.AppLoginConfigBean;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThemeConfigModel {

    /**
     * ResultCallBack is a raw type here. If the caller's callback is typed for a class other than
     * ThemeConfigBean, the mismatch surfaces as a ClassCastException when onSuccess runs.
     */
    public void themeConfig(ResultCallBack mCallBack) {
        BaseReqHeads paramers = new BaseReqHeads<>();
        // The same five header values are repeated in all three methods, so a change to one must
        // be made to each.
        paramers.setAccessToken("YOUR_ACCESS_TOKEN")
                .setSign("YOUR_SIGN")
                .setNonceStr("YOUR_NONCE_STR")
                .setFormat("json").setVersion("1.0");
        // Results are observed on the main thread, which lets SplashActivity touch views and start
        // dialogs from these callbacks.
        ImpRetrofitClient.newInstance().mApiManager.appConfigAndTheme(paramers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver()
                        .setmCallBackImp(new CallBackImp<ThemeConfigBean>() {
                            @Override
                            public void onSuccess(ThemeConfigBean returnInfo) {
                                mCallBack.onSuccess(returnInfo);
                            }

                            @Override
                            public void onError(String msg) {
                                mCallBack.onError(msg);
                            }
                        })
                );
    }

    public void aliPayConfig(ResultCallBack mCallBack) {
        BaseReqHeads paramers = new BaseReqHeads<>();
        paramers.setAccessToken("YOUR_ACCESS_TOKEN")
                .setSign("YOUR_SIGN")
                .setNonceStr("YOUR_NONCE_STR")
                .setFormat("json").setVersion("1.0");
        // The authConfig endpoint answers with a RefarmtStringBean. SplashActivity caches its data
        // as the Alipay sign.
        ImpRetrofitClient.newInstance().mApiManager.authConfig(paramers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver()
                        .setmCallBackImp(new CallBackImp<RefarmtStringBean>() {
                            @Override
                            public void onSuccess(RefarmtStringBean returnInfo) {
                                LogUtils.error("ddddddddddddddd");
                                mCallBack.onSuccess(returnInfo);
                            }

                            @Override
                            public void onError(String msg) {
                                LogUtils.error("aaaaaaaaaaaaaaaaaa" + msg);
                                mCallBack.onError(msg);
                            }
                        })
                );
    }

    public void appLoginConfig(ResultCallBack mCallBack) {
        BaseReqHeads paramers = new BaseReqHeads<>();
        paramers.setAccessToken("YOUR_ACCESS_TOKEN")
                .setSign("YOUR_SIGN")
                .setNonceStr("YOUR_NONCE_STR")
                .setFormat("json").setVersion("1.0");
        // The appLoginConfigTheme endpoint yields an AppLoginConfigBean. SplashActivity caches it
        // under CONFIG_LOGIN_THEME and ignores its errors.
        ImpRetrofitClient.newInstance().mApiManager.appLoginConfigTheme(paramers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver()
                        .setmCallBackImp(new CallBackImp<AppLoginConfigBean>() {
                            @Override
                            public void onSuccess(AppLoginConfigBean returnInfo) {
                                LogUtils.error("ddddddddddddddd");
                                mCallBack.onSuccess(returnInfo);
                            }

                            @Override
                            public void onError(String msg) {
                                LogUtils.error("aaaaaaaaaaaaaaaaaa" + msg);
                                mCallBack.onError(msg);
                            }
                        })
                );
    }
}
