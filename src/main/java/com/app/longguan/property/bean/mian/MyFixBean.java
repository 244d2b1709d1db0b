/*
 * Paged response of the user's reports. DataBean pairs the page count with one ListBean per
 * report: address, status, time text, description and images. Values are read through getters
 * only.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the user's repair reports (fixItem); status "0" is in progress, bugImgs comma-joined.
 */
public class MyFixBean extends BaseResponse<MyFixBean.DataBean> {

    public static class DataBean {

        private int totalPage;
        private ArrayList<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String happenAddress;
            /**
             * The JSON key is status but the field is named statusX, so getStatusX is the accessor
             * to use; renaming the field keeps the mapping only while this annotation stays.
             */
            @SerializedName("status")
            private String statusX;
            private String timeName;
            private String bugDescription;
            /**
             * Kept as a single string; splitting it into image addresses is left to the caller.
             */
            private String bugImgs;

            public String getHappenAddress() {
                return happenAddress;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getTimeName() {
                return timeName;
            }

            public String getBugDescription() {
                return bugDescription;
            }

            public String getBugImgs() {
                return bugImgs;
            }
        }
    }
}
