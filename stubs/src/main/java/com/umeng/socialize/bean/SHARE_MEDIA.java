package com.umeng.socialize.bean;

// Stand-in for Umeng's SHARE_MEDIA: the platforms the app shares to and logs in with.
public enum SHARE_MEDIA {
    QQ, WEIXIN, ALIPAY
}
