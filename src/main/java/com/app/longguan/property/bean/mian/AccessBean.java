/*
 * This is a paged response. DataBean pairs totalPage with one page of staff entries, and each
 * entry names a person plus the estate and department they belong to.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the staff of a department (estateStaff); a ListBean goes into an Intent, so it is
 * Serializable.
 */
public class AccessBean extends BaseResponse<AccessBean.DataBean> {

    public static class DataBean {

        /**
         * An int, so a missing value reads as 0.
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
             * All seven fields are strings. Ids and names sit side by side, so an entry passed in
             * an Intent can show both without a lookup.
             */
            private String id;
            private String name;
            private String avatarUrl;
            private String estateId;
            private String estateName;
            private String partId;
            private String partName;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getEstateId() {
                return estateId;
            }

            public String getEstateName() {
                return estateName;
            }

            public String getPartId() {
                return partId;
            }

            public String getPartName() {
                return partName;
            }
        }
    }
}
