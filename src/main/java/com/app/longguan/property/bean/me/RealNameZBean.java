/*
 * DataBean wraps one result object that holds the fields read from the card. Callers go through
 * getResult(), which may be null when the response omits it.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

/**
 * What was read from the front of an ID card (realNameZ).
 */
public class RealNameZBean extends BaseResponse<RealNameZBean.DataBean> {

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private String name;
            /**
             * code is a string, and nothing here checks its length or format.
             */
            private String code;
            /**
             * birthday and sex are kept as raw strings, with no parsing or mapping.
             */
            private String birthday;
            private String address;
            private String nation;
            private String sex;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getAddress() {
                return address;
            }

            public String getNation() {
                return nation;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
