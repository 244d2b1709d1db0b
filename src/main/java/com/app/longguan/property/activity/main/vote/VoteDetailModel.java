/*
 * Sends a vote request through the API client and passes its outcome to the caller's
 * ResultCallBack. The request is subscribed on the IO scheduler and observed on the Android main
 * thread, so the callback runs on the thread where UI code may touch views.
 */
package com.app.longguan.property.activity.main.vote;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqVoteDetailHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoteDetailModel  extends BaseModel implements VoteDetailManageContract.VoteDetailModel {

    @Override
    public void vote(ReqVoteDetailHeadsModel reqVoteDetailHeadsModel, ResultCallBack resultCallBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.vote(reqVoteDetailHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        resultCallBack.onSuccess(baseResponse);
                    }

                    @Override
                    public void onError(String msg) {
                        resultCallBack.onError(msg);
                    }
                }));
    }
}
