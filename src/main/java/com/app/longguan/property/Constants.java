/*
 * Gathers app-wide constants: third-party app ids, string keys under which values such as tokens,
 * login data, estate data and configuration are stored or passed, and a few request and result
 * codes. The rest of the app reads them as static fields, so a change here changes every caller
 * that stores or looks up by these keys.
 */
package com.app.longguan.property;

public class Constants {
    public static final String UMENG_APP_ID = "YOUR_UMENG_APP_ID";//友盟appid
    public static final String JPUSH_APP_ID = "YOUR_JPUSH_APP_ID";//极光推送appId
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";//微信appId
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";//QQ开放平台appId
    public static final String TAOBAO_APP_ID = "";
    public static final String ZFB_APP_ID = "YOUR_ALIPAY_APP_ID";//支付宝
    public static final String GAODE_APP_ID = "YOUR_GAODE_APP_ID";//高德定位appId
    public static final String CONFIG_INFO = "CONFIG_INFO";//配置信息
    public static final String ESTATE_INFO = "ESTATE_INFO";//小区信息
    public static final String ESTATE_STATE = "ESTATE_STATE";//小区状态
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String LOGIN_INFO = "LOGIN_INFO";
    public static final String CONFIG_LOGIN_THEME = "CONFIG_LOGIN_THEME";
    /**
     * MainActivity stores the fetched configuration data in CacheUtils under this key.
     */
    public static final String ALIPAY_SIGN = "ALIPAY_SIGN";
    /**
     * Kept as a String, so a caller needing a number must parse it; the value is the
     * verification-code length of 6.
     */
    public static final String MESSAGE_LENGTH = "6";//验证码长度
    public static final int PERMISSSION_REQ_CODE = 101;
    public static final String VERSION = "1.0"; //版本名称

    public static final String RESULT_INFO = "RESULT_INFO";
    public static final int RequestMode = 201;

    //我的
    public static final String CONFIG_ME = "CONFIG_ME";
    /**
     * MainActivity uses this both as the intent extra key and as the value it expects, so an extra
     * login="login" starts the login flow in onNewIntent.
     */
    public static final String LOGIN_STATE = "login";
    public static final String JUMP_UPDATA_INFO = "JUMP_UPDATA_INFO";
    public static final int REQUEST_JUMP_CODE = 0;
    public static final int RESULT_JUMP_CODE = 1;

}
