/*
 * Holds the personal-settings request body with only the emergency contact's name and phone, and
 * the outer class binds BaseReqHeads to the nested ReqBody. Both setters store the value unchanged
 * and return this, so a body can be built as new
 * ReqBody().setEmergencyContact(n).setEmergencyContactPhone(p).
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 个人中心   个人设置  请求参数
 *
 */
public class ReqPersonHeadsModel extends BaseReqHeads<ReqPersonHeadsModel.ReqBody>{
    public static class ReqBody {

        private String emergencyContact;// 紧急联系人

        public String getEmergencyContact() {
            return emergencyContact;
        }

        public ReqBody setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
            return this;
        }

        private String emergencyContactPhone;// 紧急联系人电话

        public String getEmergencyContactPhone() {
            return emergencyContactPhone;
        }

        public ReqBody setEmergencyContactPhone(String emergencyContactPhone) {
            this.emergencyContactPhone = emergencyContactPhone;
            return this;
        }
    }
}
