/*
 * Unpaged response whose data is the tag list itself; each tag pairs a string id with its display
 * name, tagName.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Complaint tags of an estate (suggestFlow).
 */
public class SuggestFlowBean extends BaseResponse<ArrayList<SuggestFlowBean.DataBean>> {

    public static class DataBean {

        private String id;
        private String tagName;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
