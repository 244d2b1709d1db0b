/*
 * Builds the request for each "me" screen call, passes it to MeModel, and relays the outcome to
 * the view. Each callback calls getView() only when the response arrives on the main thread. The
 * view used is therefore whichever one is attached at that moment, not necessarily the one
 * attached when the call started.
 */
package com.app.longguan.property.fragment.me;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.me.CouponIntegralBean;
import com.app.longguan.property.bean.me.MeShowPageBean;
import com.app.longguan.property.headmodel.ReqMeShowModel;

public class MePresenter extends BaseAbstactPresenter<MeManagerContract.MeView, MeModel> implements MeManagerContract.MePresenter {

    /**
     * attach and detach only delegate to the base presenter.
     */
    @Override
    public void attach(BaseView view) {
        super.attach(view);
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * 优惠券接口
     */
    @Override
    public void couponInteral() {
        BaseReqHeads heads = new BaseReqHeads<>();
        // The coupon request signs the heads and adds the access token, not the auth token used by
        // the other two calls.
        heads.setSign().setAccessToken();
        getModel().couponInteral(heads, new ResultCallBack<CouponIntegralBean>() {
            @Override
            public void onSuccess(CouponIntegralBean bean) {
                // A null response is dropped, so the view gets neither a success nor an error
                // callback for it. Otherwise only bean.getData() is handed on.
                if (bean != null) {
                    getView().onSuccessCouInter(bean.getData());
                }
            }

            @Override
            public void onError(String s) {
                getView().onError(s);
            }
        });
    }

    @Override
    public void accountInfo() {
        BaseReqHeads heads = new BaseReqHeads<>();
        heads.setSign().setAuthToken();
        getModel().accountInfo(heads, new ResultCallBack<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean bean) {
                getView().onSuccessAccount(bean);
            }

            @Override
            public void onError(String s) {
                getView().onError(s);
            }
        });
    }

    /**
     * 我页面内容请求
     */
    @Override
    public void meShowPage(String s) {
        ReqMeShowModel model = new ReqMeShowModel();
        // The body key is always "myPageGroupData", and the heads are signed and carry the auth
        // token.
        model.setSign().setAuthToken().setBody(new ReqMeShowModel.ReqBody().setKey("myPageGroupData"));
        getModel().mePageShow(model, new ResultCallBack<MeShowPageBean>() {
            @Override
            public void onSuccess(MeShowPageBean bean) {
                getView().onSuccessMeShowPage(bean);
            }

            @Override
            public void onError(String s) {
                getView().onError(s);
            }
        });
    }
}
