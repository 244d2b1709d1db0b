/*
 * Wraps the API's feedback call for the presenter. The request the presenter built goes to
 * mApiManager, and BaseObserver routes the response or the error message to the given
 * ResultCallBack.
 */
package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the feedback on the io scheduler and reports the outcome on the main thread.
 */
public class FeedBackModel extends BaseModel implements FeedBackManageContract.FeedBackModel {

    @Override
    public void feedback(BaseReqHeads baseReqHeads, ResultCallBack resultCallBack) {
        ImpRetrofitClient.newInstance().mApiManager.feedback(baseReqHeads)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The whole BaseResponse is passed on, although the presenter does not
                        // read its contents.
                        resultCallBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        resultCallBack.onError(msg);
                    }
                }));
    }
}
