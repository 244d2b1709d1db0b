/*
 * Declares the three roles of the feedback flow. The view receives a success message or an error,
 * the model sends a prepared request, and the presenter turns the type, text and image URLs into
 * that request.
 */
package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;

public interface FeedBackManageContract {
    public interface FeedBackView extends BaseView {
        //提交成功
        void onSuccess(String s);
        //提交失败
        void onFail(String error);
    }
    public interface FeedBackModel {
        //意见反馈
        void feedback(BaseReqHeads baseReqHeads, ResultCallBack resultCallBack);
    }
    public interface FeedBackPresenter extends BasePresenter{
        //意见反馈
        void feedback(String type, String content, String imgs);
    }

}
