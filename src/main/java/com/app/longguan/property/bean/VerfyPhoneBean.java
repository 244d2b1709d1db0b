/*
 * Response type whose payload is a DataBean of three strings: keytype, value and exists.
 */
package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

public class VerfyPhoneBean extends BaseResponse<VerfyPhoneBean.DataBean> {

    public static class DataBean {
        private String keytype;
        private String value;
        /**
         * Kept as a String, not a boolean, so callers must compare its text, and a value that was
         * never set stays null.
         */
        private String exists;

        public String getKeytype() {
            return keytype;
        }

        public void setKeytype(String keytype) {
            this.keytype = keytype;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getExists() {
            return exists;
        }

        public void setExists(String exists) {
            this.exists = exists;
        }
    }
}
