/*
 * The response data is a bare list of houses, each with an id, a name and a number as strings.
 * There is no paging, and nothing here is Serializable.
 */
package com.app.longguan.property.bean.me;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Houses the user may ask owner verification for (ownerhouse).
 */
public class OwnerHouseBean extends BaseResponse<ArrayList<OwnerHouseBean.DataBean>> {

    /**
     * Has only getters, so entries are read-only once parsed.
     */
    public static class DataBean {

        private String id;
        private String houseName;
        private String houseNumber;

        public String getId() {
            return id;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getHouseNumber() {
            return houseNumber;
        }
    }
}
