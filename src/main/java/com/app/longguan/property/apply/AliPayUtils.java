package com.app.longguan.property.apply;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.app.longguan.property.Constants;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.listener.AliAuthCallBack;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay auth and payment: the SDK calls block, so they run on the io scheduler and the callback
 * is called on the main thread.
 */
public class AliPayUtils {
    private AliAuthCallBack mCallBack;

    public AliPayUtils(AliAuthCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Signs in with the auth info cached as ALIPAY_SIGN; success hands back auth_code and user_id.
     */
    public void authV2(Context context) {
        String authInfo = CacheUtils.newInstance().getAsString(Constants.ALIPAY_SIGN);
        // Any context that is not an Activity fails the cast inside the callable, and that error
        // ends in authError.
        Observable.fromCallable(() -> new AuthTask((Activity) context).authV2(authInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    String data = result.get("result");
                    // Success needs both: resultStatus 9000 from the SDK and result_code 200
                    // inside the result string.
                    if ("9000".equals(result.get("resultStatus")) && "200".equals(value(data, "result_code"))) {
                        mCallBack.getAuthCode(value(data, "auth_code"), value(data, "user_id"));
                    } else {
                        mCallBack.authError(result.get("memo"));
                    }
                }, e -> mCallBack.authError(e.getMessage()));
    }

    /**
     * Pays the server's order string; anything but success (9000) goes to authError.
     */
    public void payV2(Context context, String orderInfo) {
        Observable.fromCallable(() -> new PayTask((Activity) context).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.debug("payV2---" + result);
                    // Success calls nothing back; only a failure or an error reaches the callback.
                    if (!"9000".equals(result.get("resultStatus"))) {
                        mCallBack.authError(result.get("memo"));
                    }
                }, e -> mCallBack.authError(e.getMessage()));
    }

    /**
     * The value of key in a "k1=v1&k2=v2" result, or null.
     */
    private static String value(String data, String key) {
        if (data != null) {
            for (String item : data.split("&")) {
                // Matching "key=" keeps a longer key with the same start from matching;
                // value("auth_code=A&user_id=7", "user_id") gives "7".
                if (item.startsWith(key + "=")) {
                    // The first match wins; "key=" with nothing after it gives an empty string.
                    return item.substring(key.length() + 1);
                }
            }
        }
        return null;
    }
}
