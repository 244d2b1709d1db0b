package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

/**
 * Phone number and identity behind a one-tap login token (listRepos).
 */
public class LoginOneKey extends BaseResponse<LoginOneKey.DataBean> {

    /**
     * Both fields stay null if the response leaves them out; check before use.
     */
    public static class DataBean {

        private String phone;
        private String identity;

        public String getPhone() {
            return phone;
        }

        public String getIdentity() {
            return identity;
        }
    }
}
