/*
 * Nested response of price details. DataBean holds groups; each group has a title, a reference
 * price and its own list of items with a title and a display fee. Every level implements
 * Serializable because writing out a DataBean writes every nested object, and any class without it
 * would make that fail.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Household repair detail with its price list (houseItemDetail); the data goes into an Intent, so it
 * is Serializable.
 */
public class HouseDetailBean extends BaseResponse<HouseDetailBean.DataBean> {

    public static class DataBean implements Serializable {

        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String title;
            /**
             * Price stays as text; nothing here parses it to a number.
             */
            private String referencePrice;
            private ArrayList<ItemListBean> itemList;

            public String getTitle() {
                return title;
            }

            public String getReferencePrice() {
                return referencePrice;
            }

            public ArrayList<ItemListBean> getItemList() {
                return itemList;
            }

            public static class ItemListBean implements Serializable {

                private String title;
                /**
                 * Fee string to be shown as sent.
                 */
                private String showFee;

                public String getTitle() {
                    return title;
                }

                public String getShowFee() {
                    return showFee;
                }
            }
        }
    }
}
