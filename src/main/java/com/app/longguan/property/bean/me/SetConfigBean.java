/*
 * The response data is a list of groups. Each group and each item has its own ctrlType string, and
 * items also carry a key and a currentValue.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Groups of the settings page (setConfig) with their items and current values.
 */
public class SetConfigBean extends BaseResponse<ArrayList<SetConfigBean.DataBean>> {

    public static class DataBean {

        private String title;
        /**
         * ctrlType appears on both the group and the item; this class does not combine the two.
         */
        private String ctrlType;
        private ArrayList<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public String getCtrlType() {
            return ctrlType;
        }

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String title;
            private String key;
            /**
             * currentValue is a string whatever the control type, so callers convert it
             * themselves.
             */
            private String currentValue;
            private String ctrlType;

            public String getTitle() {
                return title;
            }

            public String getKey() {
                return key;
            }

            public String getCurrentValue() {
                return currentValue;
            }

            public String getCtrlType() {
                return ctrlType;
            }
        }
    }
}
