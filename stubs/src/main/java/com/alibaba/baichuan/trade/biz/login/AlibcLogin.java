package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

// Stand-in for Baichuan's AlibcLogin (Taobao sign-in service): showLogin answers on the main thread from the settings
// standin.taobao.login ("ok" default, or "fail"), standin.taobao.userid (default "tb-user-0001") and
// standin.taobao.nick (default "淘宝用户").
public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        boolean fail = "fail".equals(System.getProperty("standin.taobao.login", "ok"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onFailure(1, "淘宝登录失败");
            } else {
                callback.onSuccess(0, System.getProperty("standin.taobao.userid", "tb-user-0001"),
                        System.getProperty("standin.taobao.nick", "淘宝用户"));
            }
        });
    }
}
