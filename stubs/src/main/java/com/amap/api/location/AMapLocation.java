package com.amap.api.location;

// Stand-in for AMap's AMapLocation: one position fix.
public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String district;

    AMapLocation(double latitude, double longitude, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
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
