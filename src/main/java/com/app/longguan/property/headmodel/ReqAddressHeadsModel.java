/*
 * Request parameters whose ReqBody holds area, name, page, estate and parent filters, plus an
 * optional Condition with a start longitude and latitude, all sent as the body of BaseReqHeads.
 * Every setter returns its own object, so a body can be built in one chained expression, e.g. new
 * ReqBody().setPageNo("1").setEstateId(id).
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 * 服务请求入参
 */
public class ReqAddressHeadsModel extends BaseReqHeads<ReqAddressHeadsModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {

        private String areaCode;  //可或许定位ID，排序请求
        private String houseName; //模糊搜素
        /**
         * The page number is kept as a String, so callers pass "1" rather than 1.
         */
        private String pageNo; //加载分页
        private String estateId; //小区ID
        private String parentId; //父级ID，请求二级条目的ID
        /**
         * Null unless setCondition is called.
         */
        private Condition condition; //定位经纬度的

        public Condition getCondition() {
            return condition;
        }

        /**
         * Replaces any earlier Condition, and stores the same object reference that was passed in.
         */
        public ReqBody setCondition(Condition condition) {
            this.condition = condition;
            return this;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public ReqBody setAreaCode(String areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public String getHouseName() {
            return houseName;
        }

        public ReqBody setHouseName(String houseName) {
            this.houseName = houseName;
            return this;
        }

        public String getPageNo() {
            return pageNo;
        }

        public ReqBody setPageNo(String pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }

        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }


        public String getParentId() {
            return parentId;
        }

        public ReqBody setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }
    }

    /**
     * 定位传参
     */
    public static class Condition {

        /**
         * Both coordinates are Strings; no range or format check is done here.
         */
        private String beginLongitude;
        private String beginLatitude;

        public String getBeginLongitude() {
            return beginLongitude;
        }

        public Condition setBeginLongitude(String beginLongitude) {
            this.beginLongitude = beginLongitude;
            return this;
        }

        public String getBeginLatitude() {
            return beginLatitude;
        }

        public Condition setBeginLatitude(String beginLatitude) {
            this.beginLatitude = beginLatitude;
            return this;
        }
    }
}
