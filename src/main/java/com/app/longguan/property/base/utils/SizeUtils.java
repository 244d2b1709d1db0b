package com.app.longguan.property.base.utils;

import android.app.Activity;
import android.content.Context;

public class SizeUtils {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative dp. For example, 10dp
        // at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px, rounded; the same as dip2px.
     */
    public static int dp2Pix(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * The screen height in px.
     */
    public static int getHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
