/*
 * Only latitude, longitude, district and error code are kept, and getLocationDetail just joins the
 * first three.
 */
package com.amap.api.location;

// Stand-in for AMap's AMapLocation: one position fix, or a failed one (error code not 0, no position).
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String district;
    private final int errorCode;

    AMapLocation(double latitude, double longitude, String district, int errorCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocationDetail() {
        return "standin fix " + latitude + "," + longitude + " " + district;
    }
}
