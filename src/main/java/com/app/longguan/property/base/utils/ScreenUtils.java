package com.app.longguan.property.base.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * The screen density in dpi (e.g. 240, 480, 640).
     */
    public static int getScreenDensityDpi() {
        // Uses system resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
