/*
 * Sends the add-contact request through the client from ImpRetrofitClient.newInstance(3),
 * subscribing on the io scheduler and observing on the Android main thread. A BaseObserver with an
 * untyped CallBackImp forwards either the BaseResponse on success or the error string on failure
 * to the presenter's ResultCallBack.
 */
package com.app.longguan.property.activity.me.person;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqPersonHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddPersonModel extends BaseModel implements AddPersonManageContract.AddPersonModel{
    @Override
    public void addPerson(ReqPersonHeadsModel data, ResultCallBack callBack) {
        // The subscription returned here is not kept, so this method gives no way to cancel the
        // request once it is sent.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .addPerson(data)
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
