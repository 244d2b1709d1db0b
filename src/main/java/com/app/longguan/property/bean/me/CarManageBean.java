/*
 * DataBean pairs the page count with the cars on this page. DataBean is not Serializable itself,
 * so only single ListBean entries can travel in an Intent.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's cars (carItem); a ListBean goes into an Intent, so it is Serializable.
 */
public class CarManageBean extends BaseResponse<CarManageBean.DataBean> {

    public static class DataBean {

        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int totalPage;
        private ArrayList<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * All three fields are strings; carNumber and phone are not checked here.
             */
            private String id;
            private String carNumber;
            private String phone;

            public String getId() {
                return id;
            }

            public String getCarNumber() {
                return carNumber;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
