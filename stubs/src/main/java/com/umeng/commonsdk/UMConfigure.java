package com.umeng.commonsdk;

import android.content.Context;

// Stand-in for Umeng's UMConfigure: SDK set-up with the app key; the stand-in needs none.
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
