/*
 * Carries out the main screen's three login requests and hands each result to the presenter's
 * ResultCallBack. clickLogin posts a BaseReqHeads whose sign and access token are filled by that
 * class. oneKeyRegist builds a ReqOneKeyHeadsModel with every header field set inline. LoginAuth
 * repeats the third-party login call from the login screen's model. Each request runs on the IO
 * scheduler and delivers on the main thread, logging before it forwards the result.
 */
package com.app.longguan.property.activity.main;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.LoginOneKey;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.ReqOneKeyHeadsModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DataModel extends BaseModel implements MainManagerContract.MainModel {

    @Override
    public void clickLogin(final String body, final ResultCallBack mResult) {
        //网络请求
        final BaseReqHeads baseReqHeads = new BaseReqHeads<>();
        // setSign() and setAccessToken() take no arguments, so their values come from BaseReqHeads
        // itself. The caller's string is the only request data that varies.
        baseReqHeads.setSign().setAccessToken().setBody(body);
        ImpRetrofitClient.newInstance().mApiManager
                .listRepos(baseReqHeads)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LoginOneKey>() {
                    @Override
                    public void onSuccess(LoginOneKey key) {
                        // The log reads key.getData().getPhone() before forwarding, so a response
                        // with null data would fail here before mResult is called.
                        LogUtils.error("____onSuccess" + key.getData().getPhone());
                        mResult.onSuccess(key);
                    }

                    @Override
                    public void onError(String message) {
                        LogUtils.error("----------------" + message);
                        mResult.onError(message);
                    }
                }));


    }

    @Override
    public void oneKeyRegist(String phoneNum, String identity, final ResultCallBack mResult) {
        //一键登录
        ReqOneKeyHeadsModel mModel = new ReqOneKeyHeadsModel();
        // Unlike clickLogin, the header fields here are fixed literals in this method; only
        // identity and phoneNum change per call. The format is set to json and the version to 1.0.
        mModel.setAccessToken("YOUR_ACCESS_TOKEN")
                .setSign("YOUR_SIGN")
                .setNonceStr("YonHozgpvUeUMjG0pAMEC34APzNXjybS")
                .setFormat("json")
                .setVersion("1.0")
                .setBody(new ReqOneKeyHeadsModel.ReqBody()
                        .setIdentity(identity)
                        .setPhoneNum(phoneNum));
        // This stream goes through loginJpush, and its result is read as a LoginInfoBean, not the
        // LoginOneKey returned by clickLogin.
        ImpRetrofitClient.newInstance().mApiManager
                .loginJpush(mModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LoginInfoBean>() {
                    @Override
                    public void onSuccess(LoginInfoBean bean) {
                        // This log uses only bean.getMsg(), so no data object is needed on this
                        // path.
                        LogUtils.error("---------onekey"+bean.getMsg());
                        mResult.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        LogUtils.error("----------------onekey" + message);
                        mResult.onError(message);
                    }
                }));

    }

    @Override
    public void LoginAuth(ReqLoginHeadsModel model, final ResultCallBack mCallback) {
        //第三方登录
        ImpRetrofitClient.newInstance().mApiManager
                .loginAuth(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LoginInfoBean>() {
                    @Override
                    public void onSuccess(LoginInfoBean bean) {
                        LogUtils.error("-------------"+bean.getData().getUserName());
                        mCallback.onSuccess(bean);
                    }

                    @Override
                    public void onError(String message) {
                        mCallback.onError(message);
                    }
                }));
    }
}
