/*
 * Fetches a page of votes through the API client and passes the parsed VoteBean or the error text
 * back through the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.main.vote;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.VoteBean;
import com.app.longguan.property.headmodel.main.ReqVoteHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoteModel extends BaseModel implements VoteManagerContract.VoteModel {
    @Override
    public void voteList(ReqVoteHeadsModel reqVoteHeadsModel, ResultCallBack resultCallBack) {
        // Subscribing on the IO scheduler keeps the network call off the main thread, and
        // observing on the Android main thread means resultCallBack runs where views may be
        // updated.
        ImpRetrofitClient.newInstance( 3).mApiManager.voteList(reqVoteHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<VoteBean>() {
                    @Override
                    public void onSuccess(VoteBean voteBean) {
                        resultCallBack.onSuccess(voteBean);
                    }

                    @Override
                    public void onError(String msg) {
                        resultCallBack.onError(msg);
                    }
                }));
    }
}
