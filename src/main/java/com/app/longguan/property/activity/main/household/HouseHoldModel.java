/*
 * Sends the two inspection requests through the API manager that ImpRetrofitClient provides. The
 * network call runs on the RxJava io scheduler, and the result is delivered on the Android main
 * thread. Each success bean or error message goes to the caller's ResultCallBack unchanged. Each
 * call builds its client with ImpRetrofitClient.newInstance(3).
 */
package com.app.longguan.property.activity.main.household;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.HouseDetailBean;
import com.app.longguan.property.bean.mian.HouseHoldBean;
import com.app.longguan.property.headmodel.main.ReqHouseHoldHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HouseHoldModel extends BaseModel implements HouseHoldManageContract.HouseHoldModel {
    @Override
    public void fixHouse(ReqHouseHoldHeadsModel model, ResultCallBack callBack) {

        // subscribeOn moves the request off the main thread. observeOn brings the callbacks back
        // to the main thread, so the view code called from them can touch widgets.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .fixHouse(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<HouseHoldBean>() {
                    @Override
                    public void onSuccess(HouseHoldBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        callBack.onError(message);
                    }
                }));
    }

    @Override
    public void houseDetail(ReqHouseHoldHeadsModel model, ResultCallBack callBack) {
        // The detail request goes to the houseItem endpoint. The threading and callback forwarding
        // work the same way as in fixHouse.
        ImpRetrofitClient.newInstance(3)
                .mApiManager
                .houseItem(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<HouseDetailBean>() {
                    @Override
                    public void onSuccess(HouseDetailBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        callBack.onError(message);
                    }
                }));
    }
}
