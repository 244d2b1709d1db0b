/*
 * Response for one page of notices. BaseResponse carries a DataBean that pairs the page count with
 * one ListBean per notice. Every field has only a getter, so app code reads these values but never
 * sets them.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * One page of estate notices (estateNotice).
 */
public class EstateNoticeBean extends BaseResponse<EstateNoticeBean.DataBean> {

    public static class DataBean {

        /**
         * Number of pages for the whole query, not the size of list.
         */
        private int totalPage;
        /**
         * Nothing here initialises it, so it stays null when the response has no list.
         */
        private ArrayList<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        /**
         * All four values stay as the strings sent, timeName included, so no date parsing happens
         * here.
         */
        public static class ListBean {

            private String title;
            private String timeName;
            private String titleImg;
            private String detailUrl;

            public String getTitle() {
                return title;
            }

            public String getTimeName() {
                return timeName;
            }

            public String getTitleImg() {
                return titleImg;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
