/*
 * Request parameters for paged calls. The body holds only the page number, as a String such as
 * "1", set through a chaining setter.
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqPageHeadsModel extends BaseReqHeads<ReqPageHeadsModel.ReqBody> {
    /**
     * 请求body
     */
    public static class ReqBody {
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
