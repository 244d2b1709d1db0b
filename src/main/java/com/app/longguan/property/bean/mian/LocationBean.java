/*
 * Location response wrapping a list of EstateBean.DataBean, so each entry has the same shape as an
 * EstateBean estate.
 */
package com.app.longguan.property.bean.mian;

import com.app.longguan.property.base.net.BaseResponse;

import java.util.ArrayList;

/**
 * Estates near a point (locationEstate).
 */
public class LocationBean extends BaseResponse<LocationBean.DataBean> {

    public static class DataBean {

        private ArrayList<EstateBean.DataBean> list;

        public ArrayList<EstateBean.DataBean> getList() {
            return list;
        }
    }
}
