/*
 * Carries the family-member request body for the personal centre, with ReqFamilyHeadsModel binding
 * BaseReqHeads to its nested ReqBody. ReqBody keeps four independent String fields: an id, a house
 * number and two further ids. Each has a getter and a setter that returns this for chaining.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 个人中心  家庭成员 请求参数
 *
 */
public class ReqFamilyHeadsModel extends BaseReqHeads<ReqFamilyHeadsModel.ReqBody>{
    public static class ReqBody {
        private String id;
        public String getId() {
            return id;
        }
        public ReqBody setId(String id) {
            this.id = id;
            return this;
        }

        // 楼牌号
        private String houseNumber;
        public String getHouseNumber() {
            return houseNumber;
        }
        public ReqBody setHouseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
            return this;
        }

        /**
         * Like the other fields, it is stored unchanged and is null until set.
         */
        private String estateId;
        public String getEstateId() {
            return estateId;
        }
        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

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
