/*
 * This is a paged response. DataBean gives totalPage and one page of verification records, each
 * describing a house, its holder and its review state, all as strings.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the user's owner verifications (ownerList); status "0" reviewing, "1" verified, "3"
 * rejected.
 */
public class OwnerListBean extends BaseResponse<OwnerListBean.DataBean> {

    public static class DataBean {

        /**
         * An int, so a missing page count reads as 0.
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

            private String id;
            private String houseName;
            private String houseNumber;
            /**
             * Gson reads the JSON key status into statusX. Renaming the Java field keeps parsing
             * working, but changing the annotation breaks it.
             */
            @SerializedName("status")
            private String statusX;
            /**
             * Has no SerializedName, so the field name must match the JSON key exactly; correcting
             * the spelling would leave the field null.
             */
            private String onwerTime;
            private String userName;
            private String certificateNo;

            public String getId() {
                return id;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getOnwerTime() {
                return onwerTime;
            }

            public String getUserName() {
                return userName;
            }

            public String getCertificateNo() {
                return certificateNo;
            }
        }
    }
}
