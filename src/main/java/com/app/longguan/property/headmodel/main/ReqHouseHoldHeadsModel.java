/*
 * Describes a paged request body. ReqBody holds a page number, an estate id and an optional
 * Condition that has its own estate id and id, and it is the body type given to BaseReqHeads. The
 * chained setters return the object they change.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqHouseHoldHeadsModel extends BaseReqHeads<ReqHouseHoldHeadsModel.ReqBody> {
    public static class ReqBody{
        private String pageNo;
        /**
         * Unlike the other fields, estateId is public, so it can be assigned directly as well as
         * through setEstateId. Both ways write the same field.
         */
        public String estateId;
        private Condition condition;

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

        public Condition getCondition() {
            return condition;
        }

        public ReqBody setCondition(Condition condition) {
            this.condition = condition;
            return this;
        }
    }
    public static class Condition{
        /**
         * Condition.estateId is independent of ReqBody.estateId, so setting one does not fill the
         * other.
         */
        private String estateId;
        private String id;

        public String getEstateId() {
            return estateId;
        }

        public Condition setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getId() {
            return id;
        }

        public Condition setId(String id) {
            this.id = id;
            return this;
        }
    }
}
