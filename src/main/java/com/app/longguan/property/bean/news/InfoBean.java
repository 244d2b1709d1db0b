/*
 * Paged message response for one message type. DataBean pairs the page count with entries that
 * each hold a time, a read status and the content. All are strings read through getters.
 */
package com.app.longguan.property.bean.news;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * One page of messages of one type (infoNotice); readStatus "0" is unread.
 */
public class InfoBean extends BaseResponse<InfoBean.DataBean> {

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
             * The field is named getTime, so its getter comes out as getGetTime. Renaming the
             * field would also change the JSON key it is read from, because no annotation maps it.
             */
            private String getTime;
            private String readStatus;
            private String content;

            public String getGetTime() {
                return getTime;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
