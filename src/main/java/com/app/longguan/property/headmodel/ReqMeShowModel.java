/*
 * Request parameters for the me page content call. Its body holds one key, which MePresenter sets
 * to "myPageGroupData".
 */
package com.app.longguan.property.headmodel;

import com.app.longguan.property.base.net.BaseReqHeads;

/**
 * 服务请求入参
 */
public class ReqMeShowModel extends BaseReqHeads<ReqMeShowModel.ReqBody> {

    /**
     * 请求body
     */
    public static class ReqBody {
        private String key;//我页面内容的请求key

        public ReqBody setKey(String key) {
            this.key = key;
            return this;
        }

        public String getKey() {
            return key;
        }
    }
}
