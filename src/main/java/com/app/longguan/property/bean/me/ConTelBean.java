/*
 * This is a paged response. DataBean pairs the page count with one page of contacts, and no class
 * here implements Serializable.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * One page of emergency contacts (conTel).
 */
public class ConTelBean extends BaseResponse<ConTelBean.DataBean> {

    public static class DataBean {

        /**
         * An int field, so a missing page count reads as 0.
         */
        private int totalPage;
        private ArrayList<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id, the contact name and the phone are all strings, read as given.
             */
            private String id;
            private String emergencyContact;
            private String emergencyContactPhone;

            public String getId() {
                return id;
            }

            public String getEmergencyContact() {
                return emergencyContact;
            }

            public String getEmergencyContactPhone() {
                return emergencyContactPhone;
            }
        }
    }
}
