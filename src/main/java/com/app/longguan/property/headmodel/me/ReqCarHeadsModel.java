/*
 * Carries the request body for binding a car in the personal centre. The outer class binds
 * BaseReqHeads to its nested ReqBody, which holds three String fields. Any field left unset stays
 * null.
 */
package com.app.longguan.property.headmodel.me;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 *   description : 个人中心  车辆绑定
 *
 */
public class ReqCarHeadsModel extends BaseReqHeads<ReqCarHeadsModel.ReqBody>{
    public static class ReqBody {

        // 车牌号
        private String carNumber;
        public String getCarNumber() {
            return carNumber;
        }
        /**
         * Returns this so calls chain, e.g. new ReqBody().setCarNumber(n).setPhone(p).
         */
        public ReqBody setCarNumber(String carNumber) {
            this.carNumber = carNumber;
            return this;
        }



        // 车主电话
        private String phone;
        public String getPhone() {
            return phone;
        }
        public ReqBody setPhone(String phone) {
            this.phone = phone;
            return this;
        }



        // 缺省  车辆id
        private String id;
        public String getId() {
            return id;
        }
        public ReqBody setId(String id) {
            this.id = id;
            return this;
        }



    }
}
