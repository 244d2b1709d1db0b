/*
 * Sends the area and estate lookups through the retrofit client. Each request runs on the RxJava
 * io scheduler, and the reply is handed unchanged to the caller's ResultCallBack on the Android
 * main thread. selectAddress expects an AddressInfoBean and detailAddress an EstateAllBean. Both
 * use the same ReqAddressHeadsModel request type, filled with different body fields by the
 * presenter.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.AddressInfoBean;
import com.app.longguan.property.bean.me.EstateAllBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectAddressModel extends BaseModel implements SelectAddressManageContract.SelectAddressModel {

    @Override
    public void selectAddress(ReqAddressHeadsModel body, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.selectAddress(body)
                .subscribeOn(Schedulers.io())                            //给上面的请求加上线程
                .observeOn(AndroidSchedulers.mainThread())              //给下面的请求加上线程
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<AddressInfoBean>() {
                    @Override
                    public void onSuccess(AddressInfoBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void detailAddress(ReqAddressHeadsModel head, ResultCallBack callBack) {
        // Despite its name, detailAddress calls the estateAll endpoint, and its reply is parsed as
        // EstateAllBean.
        ImpRetrofitClient.newInstance(3).mApiManager.estateAll(head)
                .subscribeOn(Schedulers.io())                            //给上面的请求加上线程
                .observeOn(AndroidSchedulers.mainThread())              //给下面的请求加上线程
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<EstateAllBean>() {
                    @Override
                    public void onSuccess(EstateAllBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        // Error text is forwarded as is; the presenter routes it to onFailDetail
                        // rather than onFail.
                        callBack.onError(msg);
                    }
                }));
    }
}
