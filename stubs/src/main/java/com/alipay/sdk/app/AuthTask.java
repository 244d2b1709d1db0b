package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Alipay SDK's AuthTask (Alipay sign-in service): authV2 answers in the SDK's result-map shape
// from the settings standin.alipay.auth ("ok" default, or "fail"), standin.alipay.auth_code (default
// "alipay-auth-code") and standin.alipay.user_id (default "2088000000000001").
public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Returns at once; the SDK call blocks, so callers keep it off the main thread.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        if ("fail".equals(System.getProperty("standin.alipay.auth", "ok"))) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "授权失败");
            return answer;
        }
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&app_id=" + param(authInfo, "app_id")
                + "&auth_code=" + System.getProperty("standin.alipay.auth_code", "alipay-auth-code")
                + "&user_id=" + System.getProperty("standin.alipay.user_id", "2088000000000001"));
        answer.put("memo", "");
        return answer;
    }

    private static String param(String info, String name) {
        for (String pair : String.valueOf(info).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }
}
