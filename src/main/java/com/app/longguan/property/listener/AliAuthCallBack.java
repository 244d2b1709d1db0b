package com.app.longguan.property.listener;

/**
 * Callback for an Alipay-style auth flow: success delivers the auth code and phone, failure a
 * message.
 */
public interface AliAuthCallBack {
    void getAuthCode(String code,String phone);
    void authError(String msg);
}
