/*
 * Carries the data for one request as plain text fields. ReqAccessHeadsModel binds BaseReqHeads to
 * its nested ReqBody, which holds eleven String fields and an optional nested Condition. Callers
 * fill a ReqBody with chained setters and may attach a Condition built the same way. Nothing here
 * checks or defaults a field, so any field left unset stays null.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqAccessHeadsModel extends BaseReqHeads<ReqAccessHeadsModel.ReqBody> {
    /**
     * Every field is a String, including pageNo and start. A numeric value such as page 1 must be
     * passed as text like "1", because nothing here converts or validates it.
     */
    public static class ReqBody{
        private String partId;
        private String estateId;
        private String estateName;
        private String staffName;
        private String departId;
        private String departName;
        private String start;
        private String comment;
        private String staffId;
        private String pageNo;
        /**
         * Condition repeats partId, estateId and staffId from ReqBody, but the two sets are
         * separate fields. Setting a value at one level leaves the other level null unless the
         * caller sets both.
         */
        private Condition condition;

        public String getPartId() {
            return partId;
        }

        /**
         * Each setter stores its value and returns this, so a body can be filled in one chain. For
         * example, new ReqBody().setEstateId("5").setPageNo("1") yields a body with those two
         * fields set and the rest null.
         */
        public ReqBody setPartId(String partId) {
            this.partId = partId;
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

        public String getStaffName() {
            return staffName;
        }

        public ReqBody setStaffName(String staffName) {
            this.staffName = staffName;
            return this;
        }

        public String getDepartId() {
            return departId;
        }

        public ReqBody setDepartId(String departId) {
            this.departId = departId;
            return this;
        }

        public String getDepartName() {
            return departName;
        }

        public ReqBody setDepartName(String departName) {
            this.departName = departName;
            return this;
        }

        public String getStart() {
            return start;
        }

        public ReqBody setStart(String start) {
            this.start = start;
            return this;
        }

        public String getComment() {
            return comment;
        }

        public ReqBody setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public String getStaffId() {
            return staffId;
        }

        public ReqBody setStaffId(String staffId) {
            this.staffId = staffId;
            return this;
        }

        public String getPageNo() {
            return pageNo;
        }

        public ReqBody setPageNo(String pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Condition getCondition() {
            return condition;
        }

        public ReqBody setCondition(Condition condition) {
            this.condition = condition;
            return this;
        }
    }
    /**
     * ReqBody keeps only a reference to its Condition. If one Condition is attached to two bodies,
     * a change made through either body shows in both.
     */
    public static class Condition{

        private String partId;
        private String estateId;
        private String staffId;

        public String getPartId() {
            return partId;
        }

        public Condition setPartId(String partId) {
            this.partId = partId;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }

        public Condition setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getStaffId() {
            return staffId;
        }

        public Condition setStaffId(String staffId) {
            this.staffId = staffId;
            return this;
        }
    }
}
