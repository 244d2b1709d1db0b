/*
 * Every answer comes from system settings and is posted to the main thread; unlike Umeng's, no
 * platform app is ever opened.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Umeng's UMShareAPI (third-party authorization, e.g. WeChat login). Settings: standin.umeng.auth
// ("ok" default, "cancel" or "error") and the account: standin.umeng.openid (default "wx-openid-0001"),
// standin.umeng.unionid ("wx-unionid-0001"), standin.umeng.name ("微信用户"), standin.umeng.iconurl ("").
public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String answer = System.getProperty("standin.umeng.auth", "ok");
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("cancel".equals(answer)) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else if ("error".equals(answer)) {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable("授权失败"));
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, account());
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
    }

    /**
     * Empty: Umeng's UMShareAPI takes a platform's activity result here to finish its callbacks,
     * but this stub opens no platform, so nothing arrives.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static Map<String, String> account() {
        Map<String, String> account = new HashMap<>();
        String openid = System.getProperty("standin.umeng.openid", "wx-openid-0001");
        String unionid = System.getProperty("standin.umeng.unionid", "wx-unionid-0001");
        account.put("openid", openid);
        account.put("unionid", unionid);
        account.put("uid", unionid);
        account.put("accessToken", "access-" + openid);
        account.put("name", System.getProperty("standin.umeng.name", "微信用户"));
        account.put("iconurl", System.getProperty("standin.umeng.iconurl", ""));
        return account;
    }
}
