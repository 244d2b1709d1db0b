/*
 * Holds one request body with a user id, a vote id and two vote fields, all as text, and serves as
 * the body type of BaseReqHeads. Setters return the body for chaining.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqVoteDetailHeadsModel extends BaseReqHeads<ReqVoteDetailHeadsModel.ReqBody> {
    public static class ReqBody{
        private String userId;
        private String voteId;
        /**
         * assenterVote and dissenterVote are independent Strings. Nothing here requires exactly
         * one of them to be set or checks what they contain.
         */
        private String assenterVote;
        private String dissenterVote;

        public String getUserId() {
            return userId;
        }

        public ReqBody setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getVoteId() {
            return voteId;
        }

        public ReqBody setVoteId(String voteId) {
            this.voteId = voteId;
            return this;
        }

        public String getAssenterVote() {
            return assenterVote;
        }

        public ReqBody setAssenterVote(String assenterVote) {
            this.assenterVote = assenterVote;
            return this;
        }

        public String getDissenterVote() {
            return dissenterVote;
        }

        public ReqBody setDissenterVote(String dissenterVote) {
            this.dissenterVote = dissenterVote;
            return this;
        }
    }
}
