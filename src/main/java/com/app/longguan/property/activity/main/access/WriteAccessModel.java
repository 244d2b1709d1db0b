/*
 * Sends the two requests behind the comment screen through the Retrofit client: accessSubmot posts
 * a new comment and estateComment loads a page of comments. Each forwards the decoded result or an
 * error message to the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.AccessListBean;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WriteAccessModel extends BaseModel implements WriteAccessManageContract.WriteAccessModel {
    @Override
    public void accessSubmot(ReqAccessHeadsModel reqAccessHeadsModel, ResultCallBack callBack) {
        // The submit reply is decoded only as a BaseResponse, so its success path carries no list
        // data. As in estateComment below, the network call runs on the io scheduler and the
        // callback runs on the main thread.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .accessCommentSubmit(reqAccessHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void estateComment(ReqAccessHeadsModel reqAccessHeadsModel, ResultCallBack callBack) {
        // The reply is decoded as an AccessListBean, which WriteAccessActivity pages through. The
        // observer forwards the result unchanged on the Android main thread, so the activity can
        // update its adapter and refresh layout straight from the callback.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .estateComment(reqAccessHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<AccessListBean>() {
                    @Override
                    public void onSuccess(AccessListBean o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }
}
