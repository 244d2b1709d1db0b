/*
 * Runs the three "me" network requests through the shared Retrofit client with RxJava. Each call
 * is subscribed on the IO scheduler, and its result is delivered on the Android main thread. A
 * BaseObserver wraps a typed CallBackImp that forwards success or error to the caller's
 * ResultCallBack. The model keeps no state of its own: the presenter supplies both the request and
 * the callback.
 */
package com.app.longguan.property.fragment.me;

import com.app.longguan.property.base.basemvp.BaseModel;
import com.app.longguan.property.base.net.BaseObserver;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.CallBackImp;
import com.app.longguan.property.base.net.ImpRetrofitClient;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.me.CouponIntegralBean;
import com.app.longguan.property.bean.me.MeShowPageBean;
import com.app.longguan.property.headmodel.ReqMeShowModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MeModel extends BaseModel implements MeManagerContract.MeModel {

    /**
     * 优惠券接口
     */
    @Override
    public void couponInteral(BaseReqHeads heads, ResultCallBack mCallBack) {
        // Sends the heads unchanged. Because observeOn switches to the main thread, the caller's
        // callback can touch views directly.
        ImpRetrofitClient.newInstance().mApiManager.meCouponIntegral(heads)  //获取请求接口
                .subscribeOn(Schedulers.io())  //线程控制（请求在子线程）
                .observeOn(AndroidSchedulers.mainThread())  //线程控制（切换到主线程）
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<CouponIntegralBean>() { //订阅者
                    @Override
                    public void onSuccess(CouponIntegralBean bean) {
                        mCallBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String s) {
                        mCallBack.onError(s);
                    }
                }));
    }

    /**
     * 账户信息-登陆者信息
     */
    @Override
    public void accountInfo(BaseReqHeads heads, ResultCallBack mCallBack) {
        // Same pipeline as the coupon call, but the response is parsed as LoginInfoBean.
        ImpRetrofitClient.newInstance().mApiManager.meAccountInfo(heads)  //获取请求接口
                .subscribeOn(Schedulers.io())  //线程控制（请求在子线程）
                .observeOn(AndroidSchedulers.mainThread())  //线程控制（切换到主线程）
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<LoginInfoBean>() { //订阅者
                    @Override
                    public void onSuccess(LoginInfoBean bean) {
                        mCallBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String s) {
                        mCallBack.onError(s);
                    }
                }));
    }

    /**
     * 我页面内容请求
     */
    @Override
    public void mePageShow(ReqMeShowModel model, ResultCallBack mCallBack) {
        // Unlike the other two calls, this one takes a ReqMeShowModel, so its body carries the
        // page key along with the heads.
        ImpRetrofitClient.newInstance().mApiManager.mePageShow(model)  //获取请求接口
                .subscribeOn(Schedulers.io())  //线程控制（请求在子线程）
                .observeOn(AndroidSchedulers.mainThread())  //线程控制（切换到主线程）
                .subscribe(new BaseObserver().setmCallBackImp(new CallBackImp<MeShowPageBean>() { //订阅者
                    @Override
                    public void onSuccess(MeShowPageBean bean) {
                        mCallBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(String s) {
                        // Errors reach the caller only as a message string.
                        mCallBack.onError(s);
                    }
                }));
    }

}
