/*
 * The response data is a list of units, each with its door numbers, and it is not paged. Passing a
 * ListBean in an Intent carries its whole numList with it, which is why NumListBean must be
 * Serializable too.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Building units of a compound with their door numbers (selectHouse); ListBean and NumListBean go
 * into Intents, so they are Serializable.
 */
public class SelectHouseBean extends BaseResponse<SelectHouseBean.DataBean> {

    public static class DataBean {

        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * Has no SerializedName, so the field name must match the JSON key exactly; renaming
             * it would leave the field null.
             */
            private String biudUnit;
            private ArrayList<NumListBean> numList;

            public String getBiudUnit() {
                return biudUnit;
            }

            public ArrayList<NumListBean> getNumList() {
                return numList;
            }

            public static class NumListBean implements Serializable {

                private String floorNumber;

                public String getFloorNumber() {
                    return floorNumber;
                }

                /**
                 * This is the only setter in this file, so floorNumber alone can be changed after
                 * parsing.
                 */
                public void setFloorNumber(String floorNumber) {
                    this.floorNumber = floorNumber;
                }
            }
        }
    }
}
