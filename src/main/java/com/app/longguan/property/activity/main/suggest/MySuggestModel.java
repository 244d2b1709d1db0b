/*
 * Fetches one page of complaint records over the network for MySuggestPresenter. The call is
 * subscribed on the io scheduler and observed on the Android main thread, so the presenter's
 * callback and the view updates it triggers run on the UI thread. A BaseObserver wraps the
 * handler, which only forwards the parsed MySuggestBean or the error string to the given
 * ResultCallBack.
 */
package com.app.longguan.property.activity.main.suggest;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.MySuggestBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MySuggestModel extends BaseModel implements MySuggestManageContract.MySuggestModel {
    @Override
    public void suggestItem(ReqPageHeadsModel reqPageHeadsModel, ResultCallBack callBack) {
        ImpRetrofitClient.newInstance(3).mApiManager.suggestItem(reqPageHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<MySuggestBean>() {
                    @Override
                    public void onSuccess(MySuggestBean dataBean) {
                        callBack.onSuccess(dataBean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }
}
