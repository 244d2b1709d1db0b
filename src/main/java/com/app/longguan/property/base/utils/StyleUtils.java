/*
 * Applies colour strings to views and maps the screen density to a small index. setStyleColor
 * depends on parseColor, and getTypeDpi reads the density from ScreenUtils.
 */
package com.app.longguan.property.base.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;

public class StyleUtils {

    /**
     * 解析 color 信息
     */
    public static int parseColor(String colorStr) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // missing "#".
        return Color.parseColor(colorStr);
    }

    /**
     * 设置 style 色彩
     */
    public static void setStyleColor(View view, String colorStr) {
        // The background must already be a GradientDrawable; any other drawable makes this cast
        // throw, and a null background fails on setColor.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(StyleUtils.parseColor(colorStr));
    }

    /**
     * 获取 dpi 从属辅助信息：240 为 0，640 为 2，其余为 1
     *
     * @return  int
     *
     */
    public static int getTypeDpi() {
        int type = 1;
        // Only 240 and 640 are matched exactly, so 320, 480 or any in-between density keeps the
        // default 1.
        switch (ScreenUtils.getScreenDensityDpi()) {
            case DisplayMetrics.DENSITY_HIGH:
                type = 0;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                type = 2;
                break;
        }
        return type;
    }

}
