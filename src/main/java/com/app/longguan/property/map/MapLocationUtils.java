package com.app.longguan.property.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.longguan.property.ProApplication;
import com.app.longguan.property.base.utils.LogUtils;

/**
 * Holds one shared static location client and option across all callers.
 */
public class MapLocationUtils {

    private static AMapLocationClientOption mLocationOption;
    private static AMapLocationClient mlocationClient;

    public static void getLocation(LocationCallBack callBack) {
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(ProApplication.getAppConext());
        }
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
        }
        // Each call replaces the listener, so only the latest callback receives a fix.
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // With a null callback, or a failed fix (error code not 0: no permission or signal,
                // no position), the client is not stopped here and keeps trying every 2s.
                if (callBack != null && aMapLocation.getErrorCode() == 0) {
                    LogUtils.error("MapLocationUtils--" + aMapLocation.getLocationDetail());
                    double latitude = aMapLocation.getLatitude();//获取纬度
                    double longitude = aMapLocation.getLongitude();//获取经度
                    String area = aMapLocation.getDistrict();//地区(县)
                    callBack.mapInfo(latitude, longitude, area);
                    if (mlocationClient != null) {
                        mlocationClient.stopLocation();
                        mlocationClient.onDestroy();
                        // Nulling the client makes the next getLocation build a fresh one; this
                        // listener stops and releases it after the first fix.
                        mlocationClient = null;
                    }
                }
            }
        });
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Interval in milliseconds: 2 * 1000 = 2000, one update every two seconds.
        mLocationOption.setInterval(2 * 1000);//2s
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Stops updates and releases the client, so a later getLocation builds a fresh one.
     */
    public static void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    public interface LocationCallBack {
        void mapInfo(double la, double lg, String area);
    }
}
