package com.app.longguan.property.base.utils;

import android.content.res.Resources;

public class BarUtils {

    /**
     * The status bar height in px, 0 when the system does not say.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Asks the platform for its own "status_bar_height" dimen. An id of 0 means no such
        // resource exists.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
