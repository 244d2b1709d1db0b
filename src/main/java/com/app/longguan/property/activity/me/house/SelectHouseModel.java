/*
 * Sends the house-list request through the Retrofit client and passes the outcome to the caller's
 * ResultCallBack. The call runs on the io scheduler and is observed on the Android main thread, so
 * the callback can touch views directly.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.SelectHouseBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectHouseModel extends BaseModel implements SelectHouseManageContract.SelectHouseModel
{
    @Override
    public void selectHouse(ReqAddressHeadsModel model, ResultCallBack resultCallBack) {
        // Work runs on Schedulers.io(); results come back on the main thread.
        ImpRetrofitClient.newInstance(3).mApiManager.selectHouse(model)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<SelectHouseBean>() {
                    @Override
                    public void onSuccess(SelectHouseBean t) {
                        // The parsed SelectHouseBean is handed on unchanged.
                        resultCallBack.onSuccess(t);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The error message is forwarded as is, and the presenter turns it into
                        // onFail.
                        resultCallBack.onError(errorMsg);
                    }
                }));
    }
}
