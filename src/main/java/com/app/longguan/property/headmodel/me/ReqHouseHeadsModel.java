/*
 * Builds the request body for adding a house. ReqHouseHeadsModel binds BaseReqHeads to its nested
 * ReqBody, which gathers nine String fields describing the house, its estate and the owner's
 * contact. Every setter stores the value unchanged and returns the same ReqBody, so callers can
 * fill the body in one chain. No field is checked, derived or defaulted, so any field left unset
 * is null.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 添加房屋
 *
 */
public class ReqHouseHeadsModel extends BaseReqHeads<ReqHouseHeadsModel.ReqBody>{


    public static class ReqBody {

        // 缺省
        private String id;
        public String getId() {
            return id;
        }
        /**
         * Returning this lets calls chain, e.g. new ReqBody().setEstateId(e).setHouseNumber(n)
         * yields one body with both fields set.
         */
        public ReqBody setId(String id) {
            this.id = id;
            return this;
        }


        // 楼号/单元号/楼层/房号
        private String houseNumber;
        public String getHouseNumber() {
            return houseNumber;
        }
        /**
         * Takes building, unit, floor and room together as one string. The setter does not split
         * or check its parts.
         */
        public ReqBody setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
            return this;
        }



        // 小区名称
        private String estateName;
        public String getEstateName() {
            return estateName;
        }
        public ReqBody setEstateName(String estateName) {
            this.estateName = estateName;
            return this;
        }




        // 小区ID
        private String estateId;
        public String getEstateId() {
            return estateId;
        }
        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }



        // 业主电话
        private String phone;
        public String getPhone() {
            return phone;
        }
        public ReqBody setPhone(String phone) {
            this.phone = phone;
            return this;
        }


        // 客户名称
        private String houseName;
        public String getHouseName() {
            return houseName;
        }
        public ReqBody setHouseName(String houseName) {
            this.houseName = houseName;
            return this;
        }



        // 区号编码
        private String areaCode;
        public String getAreaCode() {
            return areaCode;
        }
        public ReqBody setAreaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }


        // 房屋地址
        private String houseAddress;
        public String getHouseAddress() {
            return houseAddress;
        }
        public ReqBody setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
            return this;
        }

        /**
         * Kept apart from id, so setting one does not change the other.
         */
        private String houseId;
        public String getHouseId() {
            return houseId;
        }

        public ReqBody setHouseId(String houseId) {
            this.houseId = houseId;
            return this;
        }
    }
}
