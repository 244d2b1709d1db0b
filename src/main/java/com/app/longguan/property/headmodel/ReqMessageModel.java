/*
 * Request parameters whose body holds a user code, phone number, function, scene, length, value
 * and key type, each a String with a setter that returns the body. Fields that are never set stay
 * null in the request.
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 * 服务请求入参
 */
public class ReqMessageModel extends BaseReqHeads<ReqMessageModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {

        private String userCode; //忘记密码，重置密码，
        private String phoneNum;  //注册，忘记密码（验证手机号是否存在）
        private String function; //注册，忘记密码
        /*  register  注册   修改手机号（两次短信验证）
          resetpwd 忘记密码*/
        private String scene;  //scene 2 (请求)
        private String length; //位数，不传默认位数
        /**
         * No description is given for this field; it is stored and returned as given.
         */
        private String value;
        /**
         * Optional; nothing here checks that it is 1 or 2.
         */
        private String keytype; //可选字段，1:二进制型，2.json 型

        public String getKeytype() {
            return keytype;
        }

        /**
         * Setters store the argument without checks and return the body, so calls can chain in any
         * order.
         */
        public ReqBody setKeytype(String keytype) {
            this.keytype = keytype;
            return this;
        }

        public String getValue() {
            return value;
        }

        public ReqBody setValue(String value) {
            this.value = value;
            return this;
        }

        public String getUserCode() {
            return userCode;
        }

        public ReqBody setUserCode(String userCode) {
            this.userCode = userCode;
            return this;
        }

        public String getFunction() {
            return function;
        }

        public ReqBody setFunction(String function) {
            this.function = function;
            return this;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public ReqBody setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public String getScene() {
            return scene;
        }

        public ReqBody setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public String getLength() {
            return length;
        }

        public ReqBody setLength(String length) {
            this.length = length;
            return this;
        }
    }
}
