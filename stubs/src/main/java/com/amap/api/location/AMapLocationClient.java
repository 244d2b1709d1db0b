package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for AMap's location client (the phone's position service): from startLocation until stopLocation it
// reports, on the main thread and then every interval, the position of the settings standin.location.lat
// (default 22.5431), standin.location.lng (default 114.0579) and standin.location.district (default "福田区").
public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(new AMapLocation(
                        Double.parseDouble(System.getProperty("standin.location.lat", "22.5431")),
                        Double.parseDouble(System.getProperty("standin.location.lng", "114.0579")),
                        System.getProperty("standin.location.district", "福田区")));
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
}
