package com.app.longguan.property.apply;

/**
 * Receives the identity of a user who signed in through Alipay, WeChat or Taobao from the one-tap
 * login page.
 */
public interface JpushResultCallBack {

    /**
     * 参数
     *
     * @param openId
     * @param token
     * @param userName
     * @param type     类型 alipay taobao wechat
     */
    void getThridInfo(String openId, String token, String userName, String type, String headImage,String unionId);

}
