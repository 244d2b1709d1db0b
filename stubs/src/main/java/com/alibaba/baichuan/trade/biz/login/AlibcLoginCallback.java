package com.alibaba.baichuan.trade.biz.login;

// Stand-in for Baichuan's AlibcLoginCallback: the answer of a Taobao sign-in.
public interface AlibcLoginCallback {
    void onSuccess(int result, String userId, String nick);

    void onFailure(int code, String msg);
}
