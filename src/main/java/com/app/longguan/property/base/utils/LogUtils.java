/*
 * Sends error, debug and warn messages to android Log, each level under its own fixed tag, only
 * while the package-visible isDebug flag is true.
 */
package com.app.longguan.property.base.utils;

import android.util.Log;

public class LogUtils {

    /**
     * When false, every method here returns without logging.
     */
    static boolean isDebug = true;

    public static void error(String msg) {
        if (isDebug)
            Log.e("error-type-----:", msg);
    }

    public static void debug(String msg) {
        if (isDebug)
            Log.d("debug-type-----:", msg);
    }

    public static void warn(String msg) {
        if (isDebug)
            Log.w("warn-type-----:", msg);
    }
}
