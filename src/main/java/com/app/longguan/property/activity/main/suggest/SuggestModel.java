/*
 * Sends the complaint form's two requests, tag loading and submission. Both take the same path:
 * the request object goes to the api manager from ImpRetrofitClient, runs on the io scheduler and
 * is observed on the Android main thread, so callbacks into the presenter can touch views. A
 * BaseObserver wraps a handler that forwards the parsed result or the error string to the caller's
 * ResultCallBack unchanged.
 */
package com.app.longguan.property.activity.main.suggest;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.SuggestFlowBean;
import com.app.longguan.property.headmodel.main.ReqSuggestHeadsModel;
import com.app.longguan.property.headmodel.main.ReqSuggestSubmitHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuggestModel extends BaseModel implements SuggestManageContract.SuggestModel {
    @Override
    public void suggestFlow(ReqSuggestHeadsModel reqSuggestHeadsModel, ResultCallBack callBack) {
        // The tag list is parsed as SuggestFlowBean and passed on as it is.
        ImpRetrofitClient.newInstance(3).mApiManager.suggestFlow(reqSuggestHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<SuggestFlowBean>() {
                    @Override
                    public void onSuccess(SuggestFlowBean dataBean) {

                        callBack.onSuccess(dataBean);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }

    @Override
    public void suggestSubmit(ReqSuggestSubmitHeadsModel submitHeadsModel, ResultCallBack callBack) {
        // The submission reply is parsed only as BaseResponse and forwarded raw;
        // SuggestView.onSuccessSubmit takes no data from it.
        ImpRetrofitClient.newInstance(3).mApiManager.suggestSubmit(submitHeadsModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        callBack.onSuccess(response);
                    }

                    @Override
                    public void onError(String error) {
                        callBack.onError(error);
                    }
                }));
    }
}
