/*
 * Builds the feedback request and maps the model's result to the view. Success always shows a
 * fixed message, and failure passes the error text through unchanged.
 */
package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;

import java.util.HashMap;
import java.util.Map;

public class FeedBackPresenter extends BaseAbstactPresenter<FeedBackManageContract.FeedBackView,
        FeedBackModel> implements FeedBackManageContract.FeedBackPresenter {

    @Override
    public void feedback(String type, String content, String imgs) {
        // The body carries the chosen type, the text and the uploaded photos' URLs (comma-joined).
        Map<String, String> body = new HashMap<>();
        // The three values are put as given, with no null or empty check here.
        body.put("type", type);
        body.put("content", content);
        body.put("imgs", imgs);
        BaseReqHeads baseReqHeads = new BaseReqHeads().setSign().setAuthToken().setBody(body);
        getModel().feedback(baseReqHeads, new ResultCallBack() {
            @Override
            public void onSuccess(Object success) {
                // The server's response is not read; the view always gets the same fixed text.
                getView().onSuccess("提交成功!");
            }

            @Override
            public void onError(String error) {
                getView().onFail(error);
            }
        });

    }
}
