/*
 * Wraps a request body holding only an estate id as text, used as the body type of BaseReqHeads.
 * setEstateId returns the body for chaining.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqSuggestHeadsModel extends BaseReqHeads<ReqSuggestHeadsModel.ReqBody> {
    public static class ReqBody{
        private String estateId;

        public String getEstateId() {
            return estateId;
        }

        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }
    }
}
