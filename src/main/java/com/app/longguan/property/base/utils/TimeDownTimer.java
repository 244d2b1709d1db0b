package com.app.longguan.property.base.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown shown on a TextView: "login" counts the seconds until a new code may be asked for,
 * "ads" the seconds before the ad is skipped. The callback runs when it ends.
 */
public class TimeDownTimer extends CountDownTimer {

    private final TextView textView;
    private final String type;
    private final TimeCallBack callBack;

    public TimeDownTimer(long millisInFuture, long countDownInterval, TextView textView, String type, TimeCallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.type = type;
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up: 4200 ms left shows 5s, and the last tick shows 1s rather than 0s.
        long seconds = (millisUntilFinished + 999) / 1000;
        if ("ads".equals(type)) {
            textView.setText("跳过 " + seconds + "s");
        } else {
            // Every type other than "ads" takes this branch. Nothing here restores the grey
            // colour, so the callback has to.
            textView.setTextColor(Color.parseColor("#ff999999"));
            textView.setText(seconds + "s后重新获取");
        }
    }

    @Override
    public void onFinish() {
        // callBack is used without a null check, so one must be given.
        callBack.onFinish();
    }

    public interface TimeCallBack {
        void onFinish();
    }
}
