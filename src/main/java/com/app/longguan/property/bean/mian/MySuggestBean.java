/*
 * Paged response of the user's complaints. DataBean pairs the page count with one ListBean per
 * complaint: tag names, status, time text, description and images. Every value is a string read
 * through a getter.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the user's complaints (suggestItem); imgs comma-joined.
 */
public class MySuggestBean extends BaseResponse<MySuggestBean.DataBean> {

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

            /**
             * Tag names come as one string, not a list.
             */
            private String tagNames;
            /**
             * Mapped from the JSON key status onto statusX; getStatusX is the matching accessor.
             */
            @SerializedName("status")
            private String statusX;
            private String timeName;
            private String description;
            /**
             * One string holding all image addresses; splitting is left to the caller.
             */
            private String imgs;

            public String getTagNames() {
                return tagNames;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getTimeName() {
                return timeName;
            }

            public String getDescription() {
                return description;
            }

            public String getImgs() {
                return imgs;
            }
        }
    }
}
