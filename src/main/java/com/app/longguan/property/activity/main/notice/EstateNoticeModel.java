/*
 * Sends the notice request through the Retrofit client's API manager and relays the outcome to the
 * caller's ResultCallBack. BaseObserver receives the response and hands it to the CallBackImp,
 * which forwards success and error unchanged.
 */
package com.app.longguan.property.activity.main.notice;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateNoticeBean;
import com.app.longguan.property.headmodel.main.ReqNoticeHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EstateNoticeModel extends BaseModel implements EstateNoticeManangeContract.EstateNoticeModel {

    /**
     * 小区公告
     *
     * @param headsModel
     * @param resultCallBack
     */
    @Override
    public void estateNotice(ReqNoticeHeadsModel headsModel, ResultCallBack resultCallBack) {
        // Subscribing on Schedulers.io keeps the network call off the main thread. Because results
        // are observed on the Android main thread, both callbacks, and the view updates they
        // trigger, run on the UI thread.
        ImpRetrofitClient.newInstance(3).mApiManager.estateNotice(headsModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<EstateNoticeBean>() {
            @Override
            public void onSuccess(EstateNoticeBean noticeBean) {
                resultCallBack.onSuccess(noticeBean);
            }

            @Override
            public void onError(String msg) {
                resultCallBack.onError(msg);
            }
        }));

    }
}
