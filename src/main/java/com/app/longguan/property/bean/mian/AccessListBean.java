/*
 * This is a paged response. DataBean pairs totalPage with one page of comments, each holding only
 * an avatar url and the comment text; nothing here is Serializable.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * One page of the comments on a staff member (estateComment).
 */
public class AccessListBean extends BaseResponse<AccessListBean.DataBean> {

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

            /**
             * No id or author name is kept, only avatarUrl and the comment text.
             */
            private String avatarUrl;
            private String comment;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
