/*
 * Upload reply whose data carries tmpurl, exposed only through its getter.
 */
package com.app.longguan.property.base.file;

import com.app.longguan.property.base.net.BaseResponse;

/**
 * 文件上传的结果：tmpurl 为上传后文件地址，多个文件以逗号分隔，没有文件时为空字符串。
 */
public class FileBean extends BaseResponse<FileBean.DataBean> {

    public static class DataBean {

        private String tmpurl;

        public String getTmpurl() {
            return tmpurl;
        }
    }
}
