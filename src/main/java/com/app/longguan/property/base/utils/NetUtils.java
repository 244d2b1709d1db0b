/*
 * Reports connectivity from the active network's info; a missing ConnectivityManager and the
 * absence of an active network both give false.
 */
package com.app.longguan.property.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * Whether a network is connected.
     */
    public static boolean isNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // isConnected is false for a network that is still connecting.
        return info != null && info.isConnected();
    }
}
