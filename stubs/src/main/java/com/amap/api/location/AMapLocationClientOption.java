package com.amap.api.location;

// Stand-in for AMap's AMapLocationClientOption: the interval between fixes; the mode makes no difference here.
public class AMapLocationClientOption {
    long interval = 2000;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
