package com.umeng.socialize;

// Stand-in for Umeng's PlatformConfig: the platforms' app keys; the stand-in needs none.
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setAlipay(String appId) {
    }
}
