/*
 * Performs the three ID verification network requests with RxJava. Each request is made through
 * the API manager, subscribed on the io scheduler and observed on the Android main thread. Its
 * outcome is forwarded unchanged to the given ResultCallBack, so results reach the presenter, and
 * through it the view, on the UI thread.
 */
package com.app.longguan.property.activity.me.real;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.RealNameFBean;
import com.app.longguan.property.bean.me.RealNameZBean;
import com.app.longguan.property.headmodel.me.ReqRealNameHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *          实名认证
 * <pre>
 */

public class RealNameModel extends BaseModel implements RealNameManageContract.RealNameModel {

    @Override
    public void realNameZ(BaseReqHeads body, ResultCallBack callBack) {
        // Both recognition calls build the client with newInstance(5), while submit uses
        // newInstance() with no argument.
        ImpRetrofitClient.newInstance(5).mApiManager.realNameZ(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<RealNameZBean>() {
                    @Override
                    public void onSuccess(RealNameZBean realNameEntity) {
                        callBack.onSuccess(realNameEntity);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void realNameF(BaseReqHeads body, ResultCallBack callBack) {
        // Mirrors realNameZ, with the back-side endpoint and RealNameFBean as the typed response.
        ImpRetrofitClient.newInstance(5).mApiManager.realNameF(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<RealNameFBean>() {
                    @Override
                    public void onSuccess(RealNameFBean realNameEntity) {
                        callBack.onSuccess(realNameEntity);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void submit(ReqRealNameHeadsModel body, ResultCallBack callBack) {
        // Submission only needs a BaseResponse; no field of the reply is read, and a successful
        // reply alone ends the flow.
        ImpRetrofitClient.newInstance().mApiManager.realName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse realNameEntity) {
                        callBack.onSuccess(realNameEntity);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }
}
