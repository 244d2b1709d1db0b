/*
 * Fetches one page of the user's repair reports through the Retrofit API client and relays the
 * outcome to the caller's callback. The request runs on an IO thread and delivers on the main
 * thread, so callbacks may update views. Success hands on the parsed MyFixBean, and errors hand on
 * a message string.
 */
package com.app.longguan.property.activity.main.fix;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.MyFixBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyFixModel extends BaseModel implements MyFixManageContract.MyFixModel {
    @Override
    public void fixItem(ReqPageHeadsModel mReqHeadsModel, ResultCallBack resultCallBack) {
        // Nothing is returned; the only way the caller learns the result is through
        // resultCallBack.
        ImpRetrofitClient.newInstance(3).mApiManager.fixItem(mReqHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<MyFixBean>() {
                    @Override
                    public void onSuccess(MyFixBean mBean) {
                        resultCallBack.onSuccess(mBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        resultCallBack.onError(errorMsg);
                    }
                }));
    }
}
