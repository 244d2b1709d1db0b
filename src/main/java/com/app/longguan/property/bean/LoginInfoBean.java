/*
 * The response wrapper itself is not Serializable; only DataBean and BindOpenBean are. So the data
 * object, not the whole response, is what can be cached or passed on.
 */
package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;

/**
 * Account of the logged-in user (login calls and meAccountInfo); isBindTel "F" means the phone must
 * still be bound, with bindOpen holding the third-party account. DataBean is cached and BindOpenBean
 * goes into an Intent, so both are Serializable.
 */
public class LoginInfoBean extends BaseResponse<LoginInfoBean.DataBean> {

    public static class DataBean implements Serializable {

        private String userName;
        private String nickName;
        private String avatar;
        private String profile;
        /**
         * Two tokens exist: authToken here and token inside BindOpenBean. They are separate
         * fields.
         */
        private String authToken;
        /**
         * Kept as a string flag rather than a boolean, so callers compare it against text values.
         */
        private String isBindTel;
        /**
         * Has its own nickName and avatar fields, which are distinct from this class's fields of
         * the same names.
         */
        private BindOpenBean bindOpen;
        /**
         * realStatus, realName and idcard are plain strings copied from the response; this class
         * applies no checks to them.
         */
        private String realStatus;
        private String realName;
        private String idcard;
        private String bindTel;

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getProfile() {
            return profile;
        }

        public String getAuthToken() {
            return authToken;
        }

        public String getIsBindTel() {
            return isBindTel;
        }

        public BindOpenBean getBindOpen() {
            return bindOpen;
        }

        public String getRealStatus() {
            return realStatus;
        }

        public String getRealName() {
            return realName;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getBindTel() {
            return bindTel;
        }

        /**
         * Has only getters, so an instance passed in an Intent arrives with whatever values were
         * parsed.
         */
        public static class BindOpenBean implements Serializable {

            private String authType;
            private String openId;
            private String nickName;
            private String avatar;
            private String token;

            public String getAuthType() {
                return authType;
            }

            public String getOpenId() {
                return openId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
