/*
 * Sends the house list and house delete requests through the retrofit client and hands each reply,
 * unchanged, to the caller's ResultCallBack. Both methods run the request on the RxJava io
 * scheduler and deliver the result on the Android main thread, so the presenter can update the
 * view directly. Each wraps a CallBackImp in a BaseObserver, typed HouseManageBean for the list
 * and BaseResponse for the delete.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HouseManageModel extends BaseModel implements HouseManageContract.HouseManageModel {


    @Override
    public void houseItem(ReqPageHeadsModel body, ResultCallBack callBack) {
        // The raw ResultCallBack receives the HouseManageBean as is, so the presenter's callback
        // must be typed to match or the cast fails at run time.
        ImpRetrofitClient.newInstance(3).mApiManager.houseItem(body)
                .subscribeOn(Schedulers.io())                            //给上面的请求加上线程
                .observeOn(AndroidSchedulers.mainThread())              //给下面的请求加上线程
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<HouseManageBean>() {
                    @Override
                    public void onSuccess(HouseManageBean response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }

    @Override
    public void deleteHouse(ReqHouseHeadsModel head, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.deleteHouse(head)
                .subscribeOn(Schedulers.io())                            //给上面的请求加上线程
                .observeOn(AndroidSchedulers.mainThread())              //给下面的请求加上线程
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The delete reply's content is passed on, but the presenter only uses the
                        // fact that the call succeeded.
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String msg) {
                        callBack.onError(msg);
                    }
                }));
    }
}
