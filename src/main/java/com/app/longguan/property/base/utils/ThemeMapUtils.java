/*
 * Maps the density from ScreenUtils to 0, 1 or 2 with the same switch as StyleUtils.getTypeDpi, so
 * both give the same value on a device.
 */
package com.app.longguan.property.base.utils;

import android.util.DisplayMetrics;

/**
 * 辅助类
 */
public class ThemeMapUtils {

    /**
     * 获取dpi从属辅助
     * @return int
     */
    public static int getTypeDpi() {
        // A density such as 420 matches neither case and keeps this default.
        int type = 1;
        switch (ScreenUtils.getScreenDensityDpi()) {
            case DisplayMetrics.DENSITY_HIGH:
                type = 0;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                type = 2;
                break;
        }
        // 240：hdpi 为 0，640：xxxhdpi 为 2，其余为 1
        return type;
    }

}
