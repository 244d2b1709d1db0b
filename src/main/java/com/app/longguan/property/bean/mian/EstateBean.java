/*
 * Response type whose payload is one estate record, and the same DataBean is reused as the list
 * element of EstateAllBean. DataBean holds ids, names, an address, dates, a location, begin and
 * end longitude and latitude, and distance fields, all as Strings. Every setter returns this, so a
 * record can be built in one chained expression.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The outer class and DataBean are Serializable, and Java serialization of a DataBean writes all
 * nineteen of its String fields.
 */
public class EstateBean extends BaseResponse<EstateBean.DataBean> implements Serializable {


    public static class DataBean implements Serializable {

        /**
         * id and estateId are separate fields, and setting one does not fill the other.
         */
        private String id;
        private String remarks;
        /**
         * Dates are kept as raw Strings. No format is parsed or checked here, so callers must
         * parse them themselves.
         */
        private String createDate;
        private String updateDate;
        private String houseName;
        private String houseAddress;
        /**
         * Coordinates are Strings, so arithmetic needs a parse first, e.g. Double.parseDouble. A
         * null value then throws NullPointerException and a non-numeric one NumberFormatException,
         * at that call and not while the response is read.
         */
        private String longitude;
        private String latitude;
        private String areaCode;
        private String estateId;
        private String estateName;
        /**
         * Gson fills statusX from the JSON key status. Because the Java name differs, the
         * accessors are getStatusX and setStatusX.
         */
        @SerializedName("status")
        private String statusX;
        /**
         * The begin and end values for longitude and latitude are independent Strings, and nothing
         * here checks that begin is below end or that both are set.
         */
        private String beginLongitude;
        private String endLongitude;
        private String beginLatitude;
        private String endLatitude;
        /**
         * The distance fields are also text, so any unit or number format arrives exactly as
         * received.
         */
        private String nearDist;
        private String dist;
        private String distName;

        public String getId() {
            return id;
        }

        /**
         * Returns this, as every setter in DataBean does, so calls chain: new
         * DataBean().setId(x).setEstateName(y) sets both fields on one object.
         */
        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getRemarks() {
            return remarks;
        }

        public DataBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateDate() {
            return createDate;
        }

        public DataBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public DataBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getHouseName() {
            return houseName;
        }

        public DataBean setHouseName(String houseName) {
            this.houseName = houseName;
            return this;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public DataBean setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
            return this;
        }

        public String getLongitude() {
            return longitude;
        }

        public DataBean setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getLatitude() {
            return latitude;
        }

        public DataBean setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public DataBean setAreaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }

        public DataBean setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getEstateName() {
            return estateName;
        }

        public DataBean setEstateName(String estateName) {
            this.estateName = estateName;
            return this;
        }

        public String getStatusX() {
            return statusX;
        }

        /**
         * Changes only the Java field, and JSON that Gson writes from this object still uses the
         * key status.
         */
        public DataBean setStatusX(String statusX) {
            this.statusX = statusX;
            return this;
        }

        public String getBeginLongitude() {
            return beginLongitude;
        }

        public DataBean setBeginLongitude(String beginLongitude) {
            this.beginLongitude = beginLongitude;
            return this;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        public DataBean setEndLongitude(String endLongitude) {
            this.endLongitude = endLongitude;
            return this;
        }

        public String getBeginLatitude() {
            return beginLatitude;
        }

        public DataBean setBeginLatitude(String beginLatitude) {
            this.beginLatitude = beginLatitude;
            return this;
        }

        public String getEndLatitude() {
            return endLatitude;
        }

        public DataBean setEndLatitude(String endLatitude) {
            this.endLatitude = endLatitude;
            return this;
        }

        public String getNearDist() {
            return nearDist;
        }

        public DataBean setNearDist(String nearDist) {
            this.nearDist = nearDist;
            return this;
        }

        public String getDist() {
            return dist;
        }

        public DataBean setDist(String dist) {
            this.dist = dist;
            return this;
        }

        public String getDistName() {
            return distName;
        }

        public DataBean setDistName(String distName) {
            this.distName = distName;
            return this;
        }
    }
}
