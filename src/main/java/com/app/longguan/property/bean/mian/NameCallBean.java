/*
 * Paged response of named contacts. DataBean pairs the page count with entries that each have a
 * title, a content string and three icon addresses numbered 1 to 3. All values are strings read
 * through getters.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * One page of convenience phone numbers (nameCall); content is the number, the icons per density.
 */
public class NameCallBean extends BaseResponse<NameCallBean.DataBean> {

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

            private String title;
            private String content;
            /**
             * Three separate icon fields rather than a list; which one a screen uses is decided
             * outside this class.
             */
            private String androidIcon1;
            private String androidIcon2;
            private String androidIcon3;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getAndroidIcon1() {
                return androidIcon1;
            }

            public String getAndroidIcon2() {
                return androidIcon2;
            }

            public String getAndroidIcon3() {
                return androidIcon3;
            }
        }
    }
}
