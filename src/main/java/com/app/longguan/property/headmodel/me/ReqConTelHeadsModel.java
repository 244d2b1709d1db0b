/*
 * Holds the request body for adding or editing an emergency contact from the settings page. The
 * outer class binds BaseReqHeads to the nested ReqBody. ReqBody holds four String fields, and each
 * setter returns the same instance, so a body can be filled in one chained expression.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 个人中心  设置 -> 紧急联系人 添加和修改
 *
 */
public class ReqConTelHeadsModel extends BaseReqHeads<ReqConTelHeadsModel.ReqBody>{
    public static class ReqBody {
        /**
         * Stored as given with no checks, and it stays null if never set.
         */
        private String id;
        public String getId() {
            return id;
        }
        public ReqBody setId(String id) {
            this.id = id;
            return this;
        }

        /* 紧急联系人 和 紧急联系人电话  和 关系 */

        //紧急联系人
        private String emergencyContact;
        public String getEmergencyContact() {
            return emergencyContact;
        }
        public ReqBody setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
            return this;
        }


        //紧急联系人电话
        private String emergencyContactPhone;
        public String getEmergencyContactPhone() {
            return emergencyContactPhone;
        }
        public ReqBody setEmergencyContactPhone(String emergencyContactPhone) {
            this.emergencyContactPhone = emergencyContactPhone;
            return this;
        }

        // 与紧急联系人的关系
        private String remarks;

        public String getRemarks() {
            return remarks;
        }

        public ReqBody setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }
    }
}
