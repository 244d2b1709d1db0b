/*
 * This is a paged response: DataBean holds totalPage and a page of ListBeanX entries. Each entry
 * names a house, its estate and a phone, all as strings. DataBean itself is not Serializable, so
 * only single entries can be passed on.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the houses bound to the user (houseItem); a ListBeanX goes into an Intent, so it is
 * Serializable.
 */
public class HouseManageBean extends BaseResponse<HouseManageBean.DataBean> {

    public static class DataBean {

        /**
         * An int, so a missing value reads as 0.
         */
        private int totalPage;
        private ArrayList<ListBeanX> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {

            /**
             * id and houseId are two separate fields; this class does not say how they relate.
             */
            private String id;
            private String houseName;
            private String houseNumber;
            private String houseAddress;
            /**
             * estateId and estateName travel with the entry, so a ListBeanX passed on carries
             * both.
             */
            private String estateId;
            private String estateName;
            private String houseId;
            private String phone;

            public String getId() {
                return id;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public String getHouseAddress() {
                return houseAddress;
            }

            public String getEstateId() {
                return estateId;
            }

            public String getEstateName() {
                return estateName;
            }

            public String getHouseId() {
                return houseId;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
