/*
 * Sends the news title request through the shared Retrofit client. The request runs on the IO
 * scheduler, and the NewsTitleBean or error message is delivered to the caller's callback on the
 * Android main thread.
 */
package com.app.longguan.property.fragment.msg;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.news.NewsTitleBean;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgModel extends BaseModel implements MsgManageContract.MsgModel {
    @Override
    public void item(ReqInfoHeadsModel model, ResultCallBack callBack) {
        // The request model is sent exactly as the presenter built it; this method adds nothing to
        // it.
        ImpRetrofitClient.newInstance().mApiManager.newsTitle(model)  //获取请求接口
                .subscribeOn(Schedulers.io())  //线程控制（请求在子线程）
                .observeOn(AndroidSchedulers.mainThread())  //线程控制（切换到主线程）
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<NewsTitleBean>() {
                    @Override
                    public void onSuccess(NewsTitleBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String s) {
                        // The error arrives as a message string and is forwarded unchanged.
                        callBack.onError(s);
                    }
                }));
    }
}
