package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Child regions of a parent region (selectAddress); code is the area code sent to estateAll.
 */
public class AddressInfoBean extends BaseResponse<ArrayList<AddressInfoBean.DataBean>> {

    /**
     * Data is a bare list, one entry per child region. Field names must match the response keys,
     * or the renamed field stays null.
     */
    public static class DataBean {

        private String id;
        private String parentId;
        private String name;
        private String code;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
