/*
 * Response whose data is a list, with no page count or wrapper. Each category carries an id, a
 * title and a list of child items that have their own id and title.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Household repair categories with their items (fixHouse).
 */
public class HouseHoldBean extends BaseResponse<ArrayList<HouseHoldBean.DataBean>> {

    public static class DataBean {

        /**
         * Ids are strings; a category's id and its children's ids are separate values.
         */
        private String id;
        private String title;
        private ArrayList<ListBean> list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
