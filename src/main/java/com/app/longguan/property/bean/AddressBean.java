/*
 * Serializable address record holding coordinates, city, street address, an id and an int checked
 * value. Every setter returns this, so a bean can be filled in one chained expression. Latitude
 * and longitude are kept as text.
 */
package com.app.longguan.property.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String latitude;
    private String longitude;
    private String city;
    private String address;
    private String id;

    /**
     * Starts at 0 and changes only through setChecked, which accepts any int because nothing here
     * limits it to 0 or 1.
     */
    private int checked = 0;

    public String getLatitude() {
        return latitude;
    }

    public AddressBean setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getLongitude() {
        return longitude;
    }

    public AddressBean setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getCity() {
        return city;
    }

    public AddressBean setCity(String city) {
        this.city = city;
        return this;
    }

    public int getChecked() {
        return checked;
    }

    public AddressBean setChecked(int checked) {
        this.checked = checked;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public AddressBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getId() {
        return id;
    }

    public AddressBean setId(String id) {
        this.id = id;
        return this;
    }
}
