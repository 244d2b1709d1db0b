/*
 * DataBean wraps a single result object, so reading any field takes getResult() first; result may
 * be null if the response omits it.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

/**
 * What was read from the back of an ID card (realNameF).
 */
public class RealNameFBean extends BaseResponse<RealNameFBean.DataBean> {

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        /**
         * Has only getters, so it is read-only once parsed.
         */
        public static class ResultBean {

            /**
             * issue, issueDate and expiryDate are strings as returned; no date parsing happens
             * here.
             */
            private String issue;
            private String issueDate;
            private String expiryDate;

            public String getIssue() {
                return issue;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public String getExpiryDate() {
                return expiryDate;
            }
        }
    }
}
