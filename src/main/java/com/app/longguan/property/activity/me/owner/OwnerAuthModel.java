/*
 * Sends the two owner-authentication network requests: one submits an authorization request and
 * the other fetches the owner's house data. Both go through the API client from
 * ImpRetrofitClient.newInstance(3). Each method subscribes on the RxJava io scheduler and observes
 * on the Android main thread, so the ResultCallBack passed in by the presenter runs on the UI
 * thread. A BaseObserver wrapping a CallBackImp hands each outcome on unchanged: the response on
 * success, or an error string on failure.
 */
package com.app.longguan.property.activity.me.owner;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.OwnerHouseBean;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OwnerAuthModel extends BaseModel implements OwnerAuthManageContract.OwnerAuthModel {

    @Override
    public void addAuth(ReqOwnerAuthHeadsModel data, final ResultCallBack callBack) {
        // A client is requested on every call, with the same argument 3 that the other models here
        // pass, and the request object is sent exactly as the presenter built it.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .ownerAuth(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp() {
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

    @Override
    public void familyItem(ReqFamilyHeadsModel data, final ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .ownerhouse(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<OwnerHouseBean>() {
                    @Override
                    public void onSuccess(OwnerHouseBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String e) {
                        callBack.onError(e);
                    }
                }));
    }
}
