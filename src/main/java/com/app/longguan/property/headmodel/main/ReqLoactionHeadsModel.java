/*
 * Carries a start position as two text coordinates in ReqBody, which is the body type given to
 * BaseReqHeads.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqLoactionHeadsModel extends BaseReqHeads<ReqLoactionHeadsModel.ReqBody> {
    public static class ReqBody{
        /**
         * The coordinates are Strings, so the caller chooses their number format, such as
         * "113.26". Nothing here parses or range-checks them.
         */
        private String beginLongitude;
        private String beginLatitude;

        public String getBeginLongitude() {
            return beginLongitude;
        }

        public ReqBody setBeginLongitude(String beginLongitude) {
            this.beginLongitude = beginLongitude;
            return this;
        }

        public String getBeginLatitude() {
            return beginLatitude;
        }

        public ReqBody setBeginLatitude(String beginLatitude) {
            this.beginLatitude = beginLatitude;
            return this;
        }
    }
}
