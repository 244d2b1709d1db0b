package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;

/**
 * feedback() is empty and never calls the callback, so the presenter gets no success or error from
 * it.
 */
public class FeedBackModel extends BaseModel implements FeedBackManageContract.FeedBackModel {

    @Override
    public void feedback(BaseReqHeads baseReqHeads, ResultCallBack resultCallBack) {

    }
}
