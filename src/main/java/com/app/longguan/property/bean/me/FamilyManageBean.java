/*
 * The response data is a bare list of houses, not a paged object, so there is no totalPage. Each
 * house carries its name, its number, an owner whose shape varies, and a list of members.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * The user's houses with their owner and members (familyItem). homeOwner is a String when the house
 * has no owner and an object (read as HomeOwer) otherwise, hence Object.
 */
public class FamilyManageBean extends BaseResponse<ArrayList<FamilyManageBean.DataBean>> {

    public static class DataBean {

        private String houseName;
        private String houseNumber;
        /**
         * Callers must test the runtime type with instanceof before they cast or convert the
         * value.
         */
        private Object homeOwner;
        /**
         * May be null when the response omits it, so guard against null before iterating.
         */
        private ArrayList<MemberListBean> memberList;

        public String getHouseName() {
            return houseName;
        }

        public String getHouseNumber() {
            return houseNumber;
        }

        public Object getHomeOwner() {
            return homeOwner;
        }

        public ArrayList<MemberListBean> getMemberList() {
            return memberList;
        }

        /**
         * Each member repeats estateId and houseNumber as strings, next to its own id and contact
         * fields.
         */
        public static class MemberListBean {

            private String id;
            private String userName;
            private String phone;
            private String avatarUrl;
            private String estateId;
            private String houseNumber;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getEstateId() {
                return estateId;
            }

            public String getHouseNumber() {
                return houseNumber;
            }
        }
    }
}
