/*
 * Asks the system, from the given activity, for a fixed set of ten permissions in one request; on
 * releases before API 23 nothing is requested.
 */
package com.app.longguan.property.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    public static void sharePeemission(Activity activity) {
        // Runtime permission prompts exist only from API 23 on; below that, permissions are
        // granted at install time, so the method returns without asking.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS
            };
            // The user's answers come back to the activity's permission-result callback, tagged
            // with request code 123.
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
    }

    public static void onResultPermission() {

    }
}
