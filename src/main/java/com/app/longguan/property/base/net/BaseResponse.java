/*
 * Common reply envelope that endpoint beans extend, fixing T to their data type as FileBean does.
 */
package com.app.longguan.property.base.net;

import java.io.Serializable;

/**
 * 网络请求返回的公共外层：status 成功0 失败1，失败时 logicMsg 给用户看，data 为各接口的数据。
 * Serializable 是因为有的返回整体被缓存后再读出 data。
 */
public class BaseResponse<T> implements Serializable {

    private String status;
    private String logicCode;
    private String logicMsg;
    /**
     * Only getters exist, so these fields are set by whatever deserialises the reply.
     */
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getLogicCode() {
        return logicCode;
    }

    public String getLogicMsg() {
        return logicMsg;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
