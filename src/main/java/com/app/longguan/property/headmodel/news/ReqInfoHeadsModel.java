/*
 * Request for a paged news or message list, sent as the body of BaseReqHeads. ReqBody carries the
 * page number, an estate id and a nested Condition, and Condition holds its own estate id plus
 * status and message type filters. Every value is a String, and each setter returns its own object
 * so calls can be chained.
 */
package com.app.longguan.property.headmodel.news;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqInfoHeadsModel extends BaseReqHeads<ReqInfoHeadsModel.ReqBody> {


    /**
     * Body type that BaseReqHeads is parameterised with. pageNo is a String, so a caller passes,
     * for example, "1" rather than 1.
     */
    public static class ReqBody{

        private String pageNo;
        private Condition condition;
        /**
         * This estate id is separate from Condition.estateId; nothing here copies one into the
         * other, so a caller that needs both must set both.
         */
        private String estateId;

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

        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }

    }

    /**
     * Filter object nested in ReqBody. It is left null unless setCondition is called.
     */
    public static class Condition{

        private String estateId;

        public String getEstateId() {
            return estateId;
        }

        public Condition setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        /**
         * These fields are declared after the estate id methods, but every field still starts as
         * null until its setter runs.
         */
        private String status;
        private String msgType;


        public String getStatus() {
            return status;
        }

        public Condition setStatus(String status) {
            this.status = status;
            return this;
        }

        public String getMsgType() {
            return msgType;
        }

        public Condition setMsgType(String msgType) {
            this.msgType = msgType;
            return this;
        }
    }
}
