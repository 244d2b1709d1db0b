/*
 * The response data is a bare list of departments, not paged; each department carries its id, name
 * and estateId as strings.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Departments of an estate (estateDepartment).
 */
public class EstateDepartmentBean extends BaseResponse<ArrayList<EstateDepartmentBean.DataBean>> {

    public static class DataBean {

        /**
         * id and estateId are separate strings on each entry.
         */
        private String id;
        private String partName;
        private String estateId;

        public String getId() {
            return id;
        }

        public String getPartName() {
            return partName;
        }

        public String getEstateId() {
            return estateId;
        }
    }
}
