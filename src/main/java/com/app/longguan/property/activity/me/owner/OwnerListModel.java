/*
 * Runs the owner list query and the owner deletion as network calls, using the client from
 * ImpRetrofitClient.newInstance(3). Both calls reuse ReqOwnerAuthHeadsModel as their request type,
 * and the presenter fills only the body fields each call needs. Work is subscribed on the io
 * scheduler and observed on the main thread. A BaseObserver with a CallBackImp forwards the result
 * or error string to the caller's ResultCallBack.
 */
package com.app.longguan.property.activity.me.owner;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.OwnerListBean;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OwnerListModel extends BaseModel implements OwnerListManageContract.OwnerListModel {
    @Override
    public void ownerItem(ReqOwnerAuthHeadsModel data, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .ownerList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<OwnerListBean>() {
                    @Override
                    public void onSuccess(OwnerListBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String e) {
                        callBack.onError(e);
                    }
                }));
    }

    @Override
    public void deleteOwner(ReqOwnerAuthHeadsModel data, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .deleteOwner(data)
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

}
