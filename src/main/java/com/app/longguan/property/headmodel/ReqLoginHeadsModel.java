/*
 * Request parameters for login calls. The body collects identity fields such as auth type, open
 * id, union id, nickname, avatar and token, plus phone, scene and code fields, all as Strings.
 * Each setter stores its value and returns the same ReqBody. A caller therefore sets only the
 * fields its login path needs, and the rest stay null.
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 * 服务请求入参
 */
public class ReqLoginHeadsModel extends BaseReqHeads<ReqLoginHeadsModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {
        private String authType;  //手机号类型
        /**
         * No description is given for this field; it is stored and returned as given, like the
         * others.
         */
        private String openId;
        private String nickName; //第三方昵称
        private String avatar;  //第三方头像
        private String unionid; //第三方身份标识
        private String token;  //toke — 第三方用户身份的校验凭证
        private String userCode; //手机号登陆接口使用。需要服务器回传用户验证码
        private String scene;  //需要服务器回传用户验证码小区标识
        private String telnum; //用户虚拟手机号，如果用户存在，则返回会员账号信息
        private String phoneNum;  //三登录   获取用户手机号,通过平台接口获取


        /**
         * Getters and setters do not follow field order, but every field has exactly one pair.
         */
        public String getUnionid() {
            return unionid;
        }

        /**
         * Like every setter here, it does no validation: an empty or null value is stored as
         * given.
         */
        public ReqBody setUnionid(String unionid) {
            this.unionid = unionid;
            return this;
        }

        public String getAuthType() {
            return authType;
        }

        public ReqBody setAuthType(String authType) {
            this.authType = authType;
            return this;
        }

        public String getOpenId() {
            return openId;
        }

        public ReqBody setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public String getNickName() {
            return nickName;
        }

        public ReqBody setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getAvatar() {
            return avatar;
        }

        public ReqBody setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getToken() {
            return token;
        }

        public ReqBody setToken(String token) {
            this.token = token;
            return this;
        }

        public String getTelnum() {
            return telnum;
        }

        public ReqBody setTelnum(String telnum) {
            this.telnum = telnum;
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

        public String getUserCode() {
            return userCode;
        }

        /**
         * Setters can be chained in any order, e.g. new ReqBody().setAuthType(t).setPhoneNum(p).
         */
        public ReqBody setUserCode(String userCode) {
            this.userCode = userCode;
            return this;
        }
    }
}
