/*
 * Sends a repair request through the Retrofit API client and relays the outcome to the caller's
 * callback. The call runs on an IO thread and delivers on the main thread, so callbacks may touch
 * views. A BaseObserver with a CallBackImp hands success on as the BaseResponse and errors on as a
 * message string.
 */
package com.app.longguan.property.activity.main.fix;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqFixHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FixModel extends BaseModel implements FixMangeContract.FixModel {
    @Override
    public void fixSubmit(ReqFixHeadsModel mReqHeadsModel, ResultCallBack resultCallBack) {
        // Nothing is returned to the caller; the result reaches it only through resultCallBack,
        // with the response passed on unchanged.
        ImpRetrofitClient.newInstance(3).mApiManager.fixSubmit(mReqHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        resultCallBack.onSuccess(baseResponse);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        resultCallBack.onError(errorMsg);
                    }
                }));

    }
}
