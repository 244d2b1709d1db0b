package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

/**
 * Answer to sendMessage; code is the verification code that was sent.
 */
public class MessageBean extends BaseResponse<MessageBean.DataBean> {

    public static class DataBean {

        /**
         * Null when the response carries no code; check before comparing.
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
