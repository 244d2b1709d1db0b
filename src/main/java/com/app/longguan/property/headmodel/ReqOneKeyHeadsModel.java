/*
 * Request parameters whose body carries an identity and a phone number, both plain Strings set
 * through chaining setters.
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqOneKeyHeadsModel extends BaseReqHeads<ReqOneKeyHeadsModel.ReqBody> {
    /**
     * 请求body
     */
    public static class ReqBody {

        private String identity; //判断手机号是否给物业一键求助
        private String phoneNum;


        public String getPhoneNum() {
            return phoneNum;
        }

        /**
         * Stores the number as given; no format check happens here.
         */
        public ReqBody setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public String getIdentity() {
            return identity;
        }

        public ReqBody setIdentity(String identity) {
            this.identity = identity;
            return this;
        }
    }
}
