/*
 * Wraps the Umeng share API for third-party login and logout. umengLogin fetches platform info and
 * forwards the completion map or error message to the UMLoginCallBack, while a cancel only shows a
 * toast. umengLoginOut deletes the platform's authorization and forwards the same two outcomes,
 * ignoring cancel. Both accept a null callback and then report nothing.
 */
package com.app.longguan.property.apply;

import android.app.Activity;

import com.app.longguan.property.ProApplication;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.view.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmengLoginUtils {

    /**
     * Created on the first umengLogin from the application context and reused afterwards;
     * umengLoginOut ignores it and asks UMShareAPI for one from the given activity on every call.
     */
    static UMShareAPI umShareAPI;

    /**
     * 第三方登陆唤起授权
     */
    public static void umengLogin(Activity mAct, SHARE_MEDIA platform, UMLoginCallBack callback) {
        if (umShareAPI == null) umShareAPI = UMShareAPI.get(ProApplication.getAppConext());
        umShareAPI.getPlatformInfo(mAct, platform, new UMAuthListener() {
            //授权开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.error("umengLogin---------------->" + platform);
            }

            //授权成功的回调
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    callback.onComplete(platform, data);
                }
            }

            //授权失败的回调
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.error("umengLogin---------------->" + t.getMessage());
                if (callback != null) {
                    // The callback gets only the throwable's message, which may be null.
                    callback.onError(t.getMessage());
                }
            }

            //授权取消的回调
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancel never reaches the callback, so callers hear nothing back.
                ToastUtil.showToast(mAct, "当前登录已取消!").show();

            }
        });
    }

    /**
     * 第三方登陆删除授权
     */
    public static void umengLoginOut(Activity activity, SHARE_MEDIA platform, UMLoginCallBack callback) {
        UMShareAPI.get(activity).deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    callback.onComplete(platform, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    callback.onError(t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }


}
