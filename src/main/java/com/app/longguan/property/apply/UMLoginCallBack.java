/*
 * Receives a third-party auth outcome: onComplete gets the platform and its key-value result map,
 * onError a failure message.
 */
package com.app.longguan.property.apply;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMLoginCallBack {

    /**
     * 参数
     *
     * @param share_media   用户平台类型
     * @param data          返回的参数如下:
     *                      "accessToken"
     *                      、"openid"、"unionid"、"refreshToken"、"expiration"、"uid"等，具体取决于第三方活动的平台返回数据
     */
    void onComplete(SHARE_MEDIA share_media, Map<String, String> data);

    void onError(String msg);

}
