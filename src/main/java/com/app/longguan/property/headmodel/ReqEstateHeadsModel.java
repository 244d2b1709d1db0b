/*
 * Request parameters whose body carries only an estate id; the setter returns the body so it can
 * be chained when the request is built.
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 * 服务请求入参
 */
public class ReqEstateHeadsModel extends BaseReqHeads<ReqEstateHeadsModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {

        public String estateId; //小区ID

        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }
    }
}
