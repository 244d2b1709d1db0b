/*
 * Declares the three-role contract for the "me" screen. The presenter builds each request and
 * hands it to the model. The model runs the network call, and the outcome returns to the view
 * through its callbacks.
 */
package com.app.longguan.property.fragment.me;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.me.CouponIntegralBean;
import com.app.longguan.property.bean.me.MeShowPageBean;
import com.app.longguan.property.headmodel.ReqMeShowModel;

public interface MeManagerContract {

    /**
     * Each method takes a fully built request and reports either the parsed response or an error
     * message through the callback it is given.
     */
    interface MeModel {

        /**
         * 优惠券接口
         */
        void couponInteral(BaseReqHeads heads, ResultCallBack mCallBack);

        /**
         * 账户信息-登陆者信息
         */
        void accountInfo(BaseReqHeads heads, ResultCallBack mCallBack);

        /**
         * 我页面内容请求
         */
        void mePageShow(ReqMeShowModel model, ResultCallBack mCallBack);
    }

    interface MePresenter extends BasePresenter {

        void couponInteral();

        void accountInfo();

        void meShowPage(String lable);
    }

    interface MeView extends BaseView {

        /**
         * Receives only the inner data part of the coupon response, not the whole bean.
         */
        void onSuccessCouInter(CouponIntegralBean.DataBean bean);

        void onSuccessAccount(LoginInfoBean bean);

        void onSuccessMeShowPage(MeShowPageBean bean);

        /**
         * Shared failure path for all three requests.
         */
        void onError(String s);
    }

}
