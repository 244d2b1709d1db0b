package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;

/**
 * Passes the model result on to the view: a fixed success message, or the error text unchanged.
 */
public class FeedBackPresenter extends BaseAbstactPresenter<FeedBackManageContract.FeedBackView,
        FeedBackModel> implements FeedBackManageContract.FeedBackPresenter {

    @Override
    public void feedback() {
        // A new default header object is sent; no feedback content is put into it here.
        BaseReqHeads baseReqHeads = new BaseReqHeads();
        getModel().feedback(baseReqHeads, new ResultCallBack() {
            @Override
            public void onSuccess(Object success) {
                getView().onSuccess("提交成功!");
            }

            @Override
            public void onError(String error) {
                getView().onFail(error);
            }
        });

    }
}
