/*
 * Sends one notice-list request through the shared Retrofit API, running it on the IO scheduler
 * and delivering the outcome on the Android main thread. The BaseObserver's CallBackImp passes the
 * InfoBean or the error message straight to the presenter's ResultCallBack without changing it.
 */
package com.app.longguan.property.activity.news;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.news.InfoBean;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InfoModel extends BaseModel implements InfoManageContract.InfoModel {

    @Override
    public void infoNotice(ReqInfoHeadsModel model, final ResultCallBack callBack) {
        ImpRetrofitClient.newInstance().mApiManager.infoNotice(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InfoBean>().setmCallBackImp(new CallBackImp<InfoBean>() {
                    @Override
                    public void onSuccess(InfoBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }
}
