/*
 * Sends the emergency contact page query and the contact delete request through the client from
 * ImpRetrofitClient.newInstance(3). Each call subscribes on the io scheduler and observes on the
 * main thread, so the presenter's callbacks run on the UI thread. The page query is typed to
 * ConTelBean and the delete to BaseResponse. In both, the BaseObserver and CallBackImp pass the
 * result or error string to the ResultCallBack unchanged.
 */
package com.app.longguan.property.activity.me.person;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.ConTelBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqConTelHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmergencyPersonModel extends BaseModel implements EmergencyPersonManageContract.EmergencyPersonModel{
    @Override
    public void conTel(ReqPageHeadsModel data, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .conTel(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<ConTelBean>() {
                    @Override
                    public void onSuccess(ConTelBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String e) {
                        callBack.onError(e);
                    }
                }));
    }

    @Override
    public void deleteConTel(ReqConTelHeadsModel data, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .deleConTel(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String e) {
                        callBack.onError(e);
                    }
                }));
    }
}
