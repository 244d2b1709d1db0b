/*
 * Requests a prepayment of the given pay type. It builds a signed ReqPayModel whose serial number
 * comes from the clock and posts it through the retrofit client made with 1. On the main thread it
 * hands the reply's data string, or the error message, to the callback.
 */
package com.app.longguan.property.activity.paymodel;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.commenbean.RefarmtStringBean;
import com.app.longguan.property.headmodel.ReqPayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Prepayment on the pay server: the reply's data is the address of the payment page.
 */
public class PayModel extends BaseModel {

    public void prePay(String payType, ResultCallBack<String> callBack) {
        ReqPayModel reqPayModel = new ReqPayModel();
        reqPayModel.setSign().setBody(new ReqPayModel.ReqBody()
                .setPayType(payType).setSerialNo(System.currentTimeMillis() + ""));
        ImpRetrofitClient.newInstance(1).mApiManager.aliPay(reqPayModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<RefarmtStringBean>() {
                    @Override
                    public void onSuccess(RefarmtStringBean bean) {
                        callBack.onSuccess(bean.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }
}
