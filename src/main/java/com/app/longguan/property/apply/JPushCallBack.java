package com.app.longguan.property.apply;

/**
 * Result of the one-tap login page: the code, the token (content) and the operator.
 */
public interface JPushCallBack {
    void reult(int code, String content, String operator);
}
