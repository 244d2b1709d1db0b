/*
 * Request parameters whose body carries a serial number and a pay type, both Strings with setters
 * that return the body for chaining.
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqPayModel extends BaseReqHeads<ReqPayModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {

        private String serialNo; //获取订单号
        /**
         * The pay type is free text here; nothing limits it to the listed kinds.
         */
        private String payType; //"type":"微信，支付宝，银联支付，现金等

        public String getSerialNo() {
            return serialNo;
        }

        public ReqBody setSerialNo(String serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        public String getPayType() {
            return payType;
        }

        public ReqBody setPayType(String payType) {
            this.payType = payType;
            return this;
        }
    }
}
