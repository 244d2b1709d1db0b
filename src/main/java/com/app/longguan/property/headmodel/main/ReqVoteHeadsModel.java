/*
 * Describes a paged request body in the nested class ReqBoy, which is the body type of
 * BaseReqHeads. ReqBoy holds a page number, a pubEstateId and an optional Condition, and its
 * setters return the body for chaining.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqVoteHeadsModel extends BaseReqHeads<ReqVoteHeadsModel.ReqBoy> {
    public static class ReqBoy{
        private String pageNo;
        private String pubEstateId;
        private Condition condition;

        public String getPubEstateId() {
            return pubEstateId;
        }

        public ReqBoy setPubEstateId(String pubEstateId) {
            this.pubEstateId = pubEstateId;
            return this;
        }

        public Condition getCondition() {
            return condition;
        }

        public ReqBoy setCondition(Condition condition) {
            this.condition = condition;
            return this;
        }

        /**
         * The page accessors are named getPage and setPage but read and write the pageNo field. A
         * caller looking for getPageNo on this body will not find it.
         */
        public String getPage() {
            return pageNo;
        }

        public ReqBoy setPage(String page) {
            this.pageNo = page;
            return this;
        }
    }

    public static class Condition{
        /**
         * Condition carries its own pubEstateId, separate from ReqBoy.pubEstateId, so setting one
         * does not fill the other.
         */
        private String pubEstateId;
        private String id;

        public String getPubEstateId() {
            return pubEstateId;
        }

        public Condition setPubEstateId(String pubEstateId) {
            this.pubEstateId = pubEstateId;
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
