package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Alipay SDK's PayTask (payment service): payV2 answers unpaid (resultStatus "6001", the user
// cancelled) unless a test calls answerPaidForTest(true).
public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * Returns at once, where the SDK call blocks.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", paid ? "9000" : "6001");
        answer.put("result", paid ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        answer.put("memo", paid ? "" : "用户中途取消");
        return answer;
    }
}
