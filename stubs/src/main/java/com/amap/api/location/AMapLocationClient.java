package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for AMap's location client (the phone's position service): from startLocation until stopLocation (or onDestroy) it
// reports, on the main thread and then every interval, the position of the settings standin.location.lat
// (default 22.5340), standin.location.lng (default 113.9310) and standin.location.district (default "南山区"); while
// standin.location.error is set (an AMap error code, e.g. 12 for no location permission) each fix fails with it.
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            String error = System.getProperty("standin.location.error");
            if (started && listener != null && error != null) {
                listener.onLocationChanged(new AMapLocation(0, 0, null, Integer.parseInt(error)));
            } else if (started && listener != null) {
                listener.onLocationChanged(new AMapLocation(
                        Double.parseDouble(System.getProperty("standin.location.lat", "22.5340")),
                        Double.parseDouble(System.getProperty("standin.location.lng", "113.9310")),
                        System.getProperty("standin.location.district", "南山区"), 0));
            }
            if (started) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
