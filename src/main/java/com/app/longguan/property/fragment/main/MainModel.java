/*
 * Runs the main page's two network requests and passes each outcome to a ResultCallBack. Each
 * method takes a prebuilt request object and makes the call through a Retrofit client. The network
 * work runs on the RxJava io scheduler and the result is delivered on the Android main thread.
 * There a BaseObserver hands it to a CallBackImp, which forwards onSuccess or onError unchanged.
 */
package com.app.longguan.property.fragment.main;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.app.longguan.property.headmodel.ReqMeShowModel;
import com.app.longguan.property.headmodel.main.ReqLoactionHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BaseModel implements MainManageContract.MainModel{
    @Override
    public void location(ReqLoactionHeadsModel reqLoactionHeadsModel, final ResultCallBack resultCallBack) {
        // This request uses the client built with the argument 3, while mainShowPage below uses
        // the no-argument client.
        ImpRetrofitClient.newInstance(3).mApiManager.location(reqLoactionHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EstateBean>().setmCallBackImp(new CallBackImp<EstateBean>() {
                    @Override
                    public void onSuccess(EstateBean o) {
                        resultCallBack.onSuccess(o);
                    }

                    @Override
                    public void onError(String msg) {
                        resultCallBack.onError(msg);
                    }
                }));
    }

    @Override
    public void mainShowPage(ReqMeShowModel reqMeShowModel, final ResultCallBack resultCallBack) {
        ImpRetrofitClient.newInstance().mApiManager.mainShowPage(reqMeShowModel)
                .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<MainShowBean>().setmCallBackImp(new CallBackImp<MainShowBean>() {
            @Override
            public void onSuccess(MainShowBean o) {
                resultCallBack.onSuccess(o);
            }

            @Override
            public void onError(String msg) {
                resultCallBack.onError(msg);
            }
        }));
    }
}
