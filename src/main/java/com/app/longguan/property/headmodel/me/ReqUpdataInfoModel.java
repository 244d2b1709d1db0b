/*
 * Holds the request body for the personal-centre profile edit page, with ReqUpdataInfoModel
 * binding BaseReqHeads to its nested ReqBody. ReqBody collects ten String fields: gender,
 * nickname, birthday, avatar and background images, a street code, address, contact name and
 * phone, and a short profile. Each has a getter and a setter that returns this. Values are stored
 * exactly as passed, with no checks, and any field not set stays null.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 个人中心  修改资料页面
 *         性别  生日  头像  背景墙  道路ID  详细地址
 */
public class ReqUpdataInfoModel extends BaseReqHeads<ReqUpdataInfoModel.ReqBody>{
    public static class ReqBody {

        // 用户性别
        private String gender;
        public String getGender() {
            return gender;
        }

        /**
         * Chaining works because every setter returns this, e.g. new
         * ReqBody().setGender(g).setNickName(n).setBirthDay(b) fills three fields in one
         * expression.
         */
        public ReqBody setGender(String gender) {
            this.gender = gender;
            return this;
        }

        // 用户昵称
        private String nickName;
        public String getNickName() {
            return nickName;
        }

        public ReqBody setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }


        // 用户生日
        private String birthDay;
        public String getBirthDay() {
            return birthDay;
        }

        public ReqBody setBirthDay(String birthDay) {
            this.birthDay = birthDay;
            return this;
        }

        // 用户头像
        private String avatarUrl;
        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * Takes the value as a string. Nothing here fetches, uploads or checks it, and backImg
         * behaves the same way.
         */
        public ReqBody setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }


        // 背景墙
        private String backImg;
        public String getBackImg() {
            return backImg;
        }

        public ReqBody setBackImg(String backImg) {
            this.backImg = backImg;
            return this;
        }

        // 道路ID
        private String streetCode;
        public String getStreetCode() {
            return streetCode;
        }

        public ReqBody setStreetCode(String streetCode) {
            this.streetCode = streetCode;
            return this;
        }

        // 详细地址
        private String address;
        public String getAddress() {
            return address;
        }

        public ReqBody setAddress(String address) {
            this.address = address;
            return this;
        }


        // 联系人
        private String linkMan;

        public String getLinkMan() {
            return linkMan;
        }

        /**
         * linkMan and linkPhone are independent fields. Setting one leaves the other untouched, so
         * both must be set when both change.
         */
        public ReqBody setLinkMan(String linkMan) {
            this.linkMan = linkMan;
            return this;
        }

        // 联系电话
        private String linkPhone;

        public String getLinkPhone() {
            return linkPhone;
        }

        public ReqBody setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
            return this;
        }



        // 简介
        private String profile;

        public String getProfile() {
            return profile;
        }

        public ReqBody setProfile(String profile) {
            this.profile = profile;
            return this;
        }

    }
}
