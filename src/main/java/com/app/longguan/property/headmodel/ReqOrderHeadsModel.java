/*
 * Request parameters whose body holds one order id. The setter returns the body, so it can be
 * built inline as new ReqBody().setOrderId(id).
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 * 服务请求入参
 */
public class ReqOrderHeadsModel extends BaseReqHeads<ReqOrderHeadsModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public ReqBody setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }
    }
}
