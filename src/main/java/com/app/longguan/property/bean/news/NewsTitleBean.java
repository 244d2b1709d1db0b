/*
 * Unpaged response whose data is the list of message tabs. Each tab carries its title, the msgType
 * and estateId that identify it, and three icon addresses numbered 1 to 3.
 */
package com.app.longguan.property.bean.news;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Message tabs of an estate (newsTitle).
 */
public class NewsTitleBean extends BaseResponse<ArrayList<NewsTitleBean.DataBean>> {

    public static class DataBean {

        private String title;
        /**
         * The type stays a string, so a comparison with it must be string equality, not numeric.
         */
        private String msgType;
        private String estateId;
        private String androidIcon1;
        private String androidIcon2;
        private String androidIcon3;

        public String getTitle() {
            return title;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getEstateId() {
            return estateId;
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
