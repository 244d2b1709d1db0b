/*
 * Wraps the smallest request body, a single text page number, as the body type passed to
 * BaseReqHeads. setPageNo returns the body for chaining.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqPageHeadsModel extends BaseReqHeads<ReqPageHeadsModel.ReqBody> {
    public static class ReqBody{
        private String pageNo;

        public String getPageNo() {
            return pageNo;
        }

        public ReqBody setPageNo(String pageNo) {
            this.pageNo = pageNo;
            return this;
        }
    }
}
