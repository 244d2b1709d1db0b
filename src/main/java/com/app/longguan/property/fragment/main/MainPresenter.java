/*
 * Turns the main page's actions into requests and routes the answers to the view. Each method
 * builds a request object and passes it, with a ResultCallBack, to the model from getModel(). On
 * reply it calls the matching view method. The two requests report failures through different view
 * methods, so the view can tell a failed page load from a failed estate lookup.
 */
package com.app.longguan.property.fragment.main;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.app.longguan.property.headmodel.ReqMeShowModel;
import com.app.longguan.property.headmodel.main.ReqLoactionHeadsModel;

public class MainPresenter extends BaseAbstactPresenter<MainManageContract.MainView, MainModel> implements MainManageContract.MainPresenter {
    @Override
    public void mainShowPage(final String key) {
        ReqMeShowModel reqMeShowModel = new ReqMeShowModel();
        // The page request gets a sign and an auth token from the request model, and the caller's
        // key goes in its body.
        reqMeShowModel.setSign().setAuthToken()
                .setBody(new ReqMeShowModel.ReqBody()
                        .setKey(key));

        getModel().mainShowPage(reqMeShowModel, new ResultCallBack<MainShowBean>() {
            @Override
            public void onSuccess(MainShowBean mainShowBean) {
                getView().onSuccessMain(mainShowBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFailShow(msg);
            }
        });
    }

    @Override
    public void location(String longitude, String latitude) {
        ReqLoactionHeadsModel reqLoactionHeadsModel = new ReqLoactionHeadsModel();
        // The arguments arrive longitude first but are set latitude first; each goes to its own
        // begin field, so the order of the setters does not matter.
        reqLoactionHeadsModel.setBody(new ReqLoactionHeadsModel.ReqBody()
                .setBeginLatitude(latitude)
                .setBeginLongitude(longitude));
        getModel().location(reqLoactionHeadsModel, new ResultCallBack<EstateBean>() {
            @Override
            public void onSuccess(EstateBean estateBean) {
                getView().onSuccessLoaction(estateBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
