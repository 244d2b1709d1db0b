/*
 * DataBean pairs one image url with a list of title and content entries; all values are strings,
 * read as given.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * "Follow us" page of an estate (followInfo): an image and its entries.
 */
public class FollowBean extends BaseResponse<FollowBean.DataBean> {

    public static class DataBean {

        private String url;
        /**
         * May be null when the response omits it, so check it before iterating.
         */
        private ArrayList<ListBean> list;

        public String getUrl() {
            return url;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Both fields are free text, with no formatting applied here.
             */
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
