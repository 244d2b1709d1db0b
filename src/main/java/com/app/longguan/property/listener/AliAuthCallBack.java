package com.app.longguan.property.listener;

/**
 * Callback for an Alipay-style auth flow: success delivers the auth code and user id, failure a
 * message.
 */
public interface AliAuthCallBack {
    void getAuthCode(String code,String openId);
    void authError(String msg);
}
