/*
 * Carries the real-name verification request body. ReqRealNameHeadsModel binds BaseReqHeads to its
 * nested ReqBody, whose nine String fields hold identity-card details: name, card number, birth
 * date, address, nation, sex, issuing authority and the issue and expiry dates. Each setter stores
 * its value unchanged and returns the same ReqBody for chaining. Dates are plain Strings, so their
 * format is whatever the caller passes, and no parsing or validation happens here.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 实名认证
 *
 */
public class ReqRealNameHeadsModel extends BaseReqHeads<ReqRealNameHeadsModel.ReqBody>{
    public static class ReqBody{

        // 姓名
        private String realname;
        public String getRealname() {
            return realname;
        }
        public ReqBody setRealname(String realname) {
            this.realname = realname;
            return this;
        }


        // 身份证
        private String idcard;
        public String getIdcard() {
            return idcard;
        }
        /**
         * Kept as text rather than a number, so leading zeros and any non-digit characters survive
         * unchanged.
         */
        public ReqBody setIdcard(String idcard) {
            this.idcard = idcard;
            return this;
        }



        //  出生日期
        private String birthday;
        public String getBirthday() {
            return birthday;
        }
        /**
         * Separate from idcard. The birthday is not derived from the card number here.
         */
        public ReqBody setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }



        // 住址
        private String address;
        public String getAddress() {
            return address;
        }
        public ReqBody setAddress(String address) {
            this.address = address;
            return this;
        }


        // 民族
        private String nation;
        public String getNation() {
            return nation;
        }
        public ReqBody setNation(String nation) {
            this.nation = nation;
            return this;
        }

        // 性别
        private String sex;
        public String getSex() {
            return sex;
        }
        public ReqBody setSex(String sex) {
            this.sex = sex;
            return this;
        }


        // 签发机关
        private String issue;
        public String getIssue() {
            return issue;
        }
        public ReqBody setIssue(String issue) {
            this.issue = issue;
            return this;
        }


        // 签发日期
        private String issuedate;
        public String getIssuedate() {
            return issuedate;
        }
        public ReqBody setIssuedate(String issuedate) {
            this.issuedate = issuedate;
            return this;
        }


        // 有效日期
        private String expirydate;
        public String getExpirydate() {
            return expirydate;
        }
        /**
         * issuedate and expirydate are independent, and nothing checks that expiry falls after
         * issue.
         */
        public ReqBody setExpirydate(String expirydate) {
            this.expirydate = expirydate;
            return this;
        }

    }
}
