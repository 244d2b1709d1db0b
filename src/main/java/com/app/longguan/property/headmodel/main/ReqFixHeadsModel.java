/*
 * Bundles the five text fields of one request body in ReqBody: a description, an estate id and
 * name, an address and an image field. ReqFixHeadsModel passes ReqBody to BaseReqHeads as its body
 * type. Setters return the same ReqBody, so the fields can be filled in one chain, and unset
 * fields stay null.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqFixHeadsModel extends BaseReqHeads<ReqFixHeadsModel.ReqBody> {
    public static class ReqBody{
        private String bugDescription;
        private String estateId;
        private String estateName;
        private String happenAddress;
        /**
         * bugImgs is a single String, so several images must already be combined into one text
         * value by the caller. This class neither joins nor splits it.
         */
        private String bugImgs;

        public String getBugDescription() {
            return bugDescription;
        }

        public ReqBody setBugDescription(String bugDescription) {
            this.bugDescription = bugDescription;
            return this;
        }

        public String getEstateId() {
            return estateId;
        }

        public ReqBody setEstateId(String estateId) {
            this.estateId = estateId;
            return this;
        }

        public String getEstateName() {
            return estateName;
        }

        public ReqBody setEstateName(String estateName) {
            this.estateName = estateName;
            return this;
        }

        public String getHappenAddress() {
            return happenAddress;
        }

        public ReqBody setHappenAddress(String happenAddress) {
            this.happenAddress = happenAddress;
            return this;
        }

        public String getBugImgs() {
            return bugImgs;
        }

        public ReqBody setBugImgs(String bugImgs) {
            this.bugImgs = bugImgs;
            return this;
        }
    }
}
