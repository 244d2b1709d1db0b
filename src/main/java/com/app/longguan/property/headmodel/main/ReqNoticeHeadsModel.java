/*
 * Holds a paged request body made of a page number and an optional Condition with an estate id and
 * an id, all as text. Chained setters fill both objects, and ReqBody serves as the body type of
 * BaseReqHeads.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqNoticeHeadsModel extends BaseReqHeads<ReqNoticeHeadsModel.ReqBody> {
    public static class ReqBody{
        private String pageNo;
        /**
         * The condition stays null until setCondition is called. The Condition is stored by
         * reference, so later changes made to it show up in this body.
         */
        private Condition condition;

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
    public static class Condition{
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
