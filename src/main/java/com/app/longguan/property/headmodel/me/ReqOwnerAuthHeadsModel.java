/*
 * Carries the owner-verification request body for the personal centre, with ReqOwnerAuthHeadsModel
 * binding BaseReqHeads to its nested ReqBody. ReqBody gathers owner details, an address and
 * several id fields as plain Strings. Each has a getter and a setter that returns this, so a body
 * can be filled in one chained call. Values are stored exactly as passed. Nothing here checks the
 * certificate number or the phone format, and an unset field is null.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 个人中心  业主认证 请求参数
 *
 */
public class ReqOwnerAuthHeadsModel extends BaseReqHeads<ReqOwnerAuthHeadsModel.ReqBody>{
    public static class ReqBody {

        // 业主账号
        private String propertyName;
        public String getPropertyName() {
            return propertyName;
        }
        public ReqBody setPropertyName(String propertyName) {
            this.propertyName = propertyName;
            return this;
        }




        // 业主电话
        private String propertyPhone;
        public String getPropertyPhone() {
            return propertyPhone;
        }
        public ReqBody setPropertyPhone(String propertyPhone) {
            this.propertyPhone = propertyPhone;
            return this;
        }



        // 身份证号
        private String certificateNo;
        public String getCertificateNo() {
            return certificateNo;
        }
        /**
         * Stored as given. Any format or length check has to happen before this call, since the
         * setter accepts any string, including null.
         */
        public ReqBody setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
            return this;
        }





        // 房屋地址
        private String houseAddress;
        public String getHouseAddress() {
            return houseAddress;
        }
        public ReqBody setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
            return this;
        }



        // 房屋id
        private String id;
        public String getId() {
            return id;
        }
        public ReqBody setId(String id) {
            this.id = id;
            return this;
        }


        //  认证状态
        private String pageNo;
        public String getPageNo() {
            return pageNo;
        }
        public ReqBody setPageNo(String pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        //  业主姓名
        private String userName;
        public String getUserName() {
            return userName;
        }
        public ReqBody setUserName(String userName) {
            this.userName = userName;
            return this;
        }





        // 缺省    -- 绑定房屋id
        private String bindId;

        public String getBindId() {
            return bindId;
        }

        public ReqBody setBindId(String bindId) {
            this.bindId = bindId;
            return this;
        }

        /**
         * id, bindId and houseId are three separate fields, and each setter touches only its own.
         * A caller that needs more than one must set each of them.
         */
        private String houseId;

        public String getHouseId() {
            return houseId;
        }

        public ReqBody setHouseId(String houseId) {
            this.houseId = houseId;
            return this;
        }
    }
}
