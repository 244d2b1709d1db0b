/*
 * Collects the text fields of one request body in ReqBody: a phone, an estate id and name, a house
 * number and address, and a water meter number. ReqBody is the body type of BaseReqHeads. Setters
 * return the same body so they can be chained. No field is trimmed, checked or defaulted, so unset
 * values stay null.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqWaterHeadsModel extends BaseReqHeads<ReqWaterHeadsModel.ReqBody> {
    public static class ReqBody{
        /**
         * phone is kept as a String, so leading zeros or a plus sign survive unchanged; for
         * example, "0123" stays "0123".
         */
        private String phone;
        private String estateId;
        private String estateName;
        private String houseNumber;
        private String houseAddress;
        /**
         * The meter number is also text, so a value such as "007" keeps its leading zeros.
         */
        private String waterMeterNumber;

        public String getPhone() {
            return phone;
        }

        public ReqBody setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }

        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getEstateName() {
            return estateName;
        }

        public ReqBody setEstateName(String estateName) {
            this.estateName = estateName;
            return this;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public ReqBody setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
            return this;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public ReqBody setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
            return this;
        }

        public String getWaterMeterNumber() {
            return waterMeterNumber;
        }

        public ReqBody setWaterMeterNumber(String waterMeterNumber) {
            this.waterMeterNumber = waterMeterNumber;
            return this;
        }
    }
}
