/*
 * Runs the four settings requests against the shared Retrofit API. Each request is subscribed on
 * the IO scheduler and delivers its result on the Android main thread, so the presenter's
 * callbacks can update views directly. Each one is wrapped in a BaseObserver whose CallBackImp
 * forwards success or error to the caller's ResultCallBack. No state is kept between calls, and
 * each call fetches the client through ImpRetrofitClient.newInstance().
 */
package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.LoginOutBean;
import com.app.longguan.property.bean.me.SetConfigBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.me.ReqSetHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingModel extends BaseModel implements SettingManageContract.SettingModel {


    @Override
    public void loginOut(BaseReqHeads reqHeads, final ResultCallBack callBack) {
        ImpRetrofitClient.newInstance().mApiManager.loginOut(reqHeads).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginOutBean>().setmCallBackImp(new CallBackImp<LoginOutBean>() {
                    @Override
                    public void onSuccess(LoginOutBean response) {
                        // The LoginOutBean is discarded and null is reported instead, so
                        // SettingPresenter passes null on to loginOutSuccess.
                        callBack.onSuccess(null);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void setConfig(BaseReqHeads reqHeads, final ResultCallBack callBack) {
        ImpRetrofitClient.newInstance().mApiManager.setConfig(reqHeads).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SetConfigBean>().setmCallBackImp(new CallBackImp<SetConfigBean>() {
                    @Override
                    public void onSuccess(SetConfigBean response) {
                        // The typed SetConfigBean is forwarded as-is, which lets the presenter's
                        // ResultCallBack<SetConfigBean> receive it without a cast.
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void setSwitch(ReqSetHeadsModel reqSetHeadsModel, final ResultCallBack callBack) {
        // observeOn comes before subscribeOn here. subscribeOn still moves the upstream request to
        // IO wherever it sits in the chain, and observeOn still hands results to the main thread,
        // so the effect matches the other methods.
        ImpRetrofitClient.newInstance().mApiManager.switchControl(reqSetHeadsModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
            }
        }));
    }

    @Override
    public void unBind(ReqLoginHeadsModel reqLoginHeadsModel, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance().mApiManager.unBind(reqLoginHeadsModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(String msg) {
                callBack.onError(msg);
            }
        }));
    }
}
