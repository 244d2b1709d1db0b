/*
 * Paged vote response. DataBean pairs the page count with one ListBean per vote: id, title,
 * remarks, time, the estate it belongs to, counts for and against, status, whether the user took
 * part, and the voters' avatars. Only ListBean and its nested class implement Serializable.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of votes (voteList); counts are numeric strings, status "0" open / "1" closed, participate
 * "Y" when the user has voted. A ListBean goes into an Intent, so it is Serializable.
 */
public class VoteBean extends BaseResponse<VoteBean.DataBean> {

    /**
     * DataBean does not implement Serializable, so a single ListBean can be written out but the
     * whole page cannot.
     */
    public static class DataBean {

        private int totalPage;
        private ArrayList<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String title;
            private String remarks;
            private String time;
            private String pubEstateId;
            /**
             * Both counts are strings a caller must parse; for example assenterVote "3" and
             * dissenterVote "1" make 4 votes, 75% in favour.
             */
            private String assenterVote;
            private String dissenterVote;
            /**
             * Read from the JSON key status into statusX; getStatusX is its accessor.
             */
            @SerializedName("status")
            private String statusX;
            /**
             * A flag string, not a boolean; it is null if the key is missing.
             */
            private String participate;
            /**
             * Each VoteDetailsBean must stay Serializable, or writing out a ListBean fails on this
             * list.
             */
            private ArrayList<VoteDetailsBean> voteDetails;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getTime() {
                return time;
            }

            public String getPubEstateId() {
                return pubEstateId;
            }

            public String getAssenterVote() {
                return assenterVote;
            }

            public String getDissenterVote() {
                return dissenterVote;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getParticipate() {
                return participate;
            }

            public ArrayList<VoteDetailsBean> getVoteDetails() {
                return voteDetails;
            }

            public static class VoteDetailsBean implements Serializable {

                private String avatarUrl;

                public String getAvatarUrl() {
                    return avatarUrl;
                }
            }
        }
    }
}
