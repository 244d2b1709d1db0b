/*
 * Gathers the text of one submission in ReqBody: an estate id and name, a title, a description,
 * images and two tag fields. ReqBody is supplied as the body type of BaseReqHeads. Each setter
 * stores its value and returns the same body, so a caller can fill every field in one chain, and
 * any field not set stays null.
 */
package com.app.longguan.property.headmodel.main;

import com.app.longguan.property.base.net.BaseReqHeads;

public class ReqSuggestSubmitHeadsModel extends BaseReqHeads<ReqSuggestSubmitHeadsModel.ReqBody> {
    public static class ReqBody{
        private String estateId;
        private String estateName;
        private String description;
        /**
         * imgs holds all images as one String, so any joining of several values must happen before
         * setImgs is called.
         */
        private String imgs;
        private String title;
        /**
         * tagIds and tagNames are separate single Strings. Nothing here checks that they describe
         * the same tags or the same number of tags.
         */
        private String tagIds;
        private String tagNames;

        public String getTitle() {
            return title;
        }

        public ReqBody setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTagIds() {
            return tagIds;
        }

        public ReqBody setTagIds(String tagIds) {
            this.tagIds = tagIds;
            return this;
        }

        public String getTagNames() {
            return tagNames;
        }

        public ReqBody setTagNames(String tagNames) {
            this.tagNames = tagNames;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public ReqBody setDescription(String description) {
            this.description = description;
            return this;
        }

        public String getImgs() {
            return imgs;
        }

        public ReqBody setImgs(String imgs) {
            this.imgs = imgs;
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
    }
}
