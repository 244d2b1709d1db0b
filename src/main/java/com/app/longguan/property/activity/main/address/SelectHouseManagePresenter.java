/*
 * Turns the view's string arguments into request models and passes the model's results back to
 * SelectHouseActivity. myHouseItem sends only a page number, and laoctionHouse sends the
 * coordinates as the starting point of the search condition. Unlike the requests in
 * WriteAccessPresenter, neither request here calls setSign.
 */
package com.app.longguan.property.activity.main.address;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.bean.mian.LocationBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

public class SelectHouseManagePresenter extends BaseAbstactPresenter<SelectHouseManageContract.SelectHouseManageView, SelectHouseManageModel>
        implements SelectHouseManageContract.SelectHouseManagePresenter {


    @Override
    public void myHouseItem(String pageNo) {
        ReqPageHeadsModel reqPageHeadsModel = new ReqPageHeadsModel();
        reqPageHeadsModel.setBody(new ReqPageHeadsModel.ReqBody().setPageNo(pageNo));
        getModel().myHouseItem(reqPageHeadsModel, new ResultCallBack<HouseManageBean>() {
            @Override
            public void onSuccess(HouseManageBean houseManageBean) {
                getView().onSuccessMyItem(houseManageBean);
            }

            @Override
            public void onError(String msg) {
                // Own-house failures go to onFailItem, which only shows a toast, so the loading
                // dialog opened for the location request is not touched.
                getView().onFailItem(msg);
            }
        });
    }

    @Override
    public void laoctionHouse(String longitude,String latitude) {
        ReqAddressHeadsModel reqHeadsModel = new ReqAddressHeadsModel();
        // Arguments arrive longitude first but are set latitude first. Each value still goes to
        // its matching setter.
        reqHeadsModel.setBody(new ReqAddressHeadsModel.ReqBody()
                        .setCondition(new ReqAddressHeadsModel.Condition()
                                .setBeginLatitude(latitude)
                                .setBeginLongitude(longitude)));
        getModel().loactionHouse(reqHeadsModel, new ResultCallBack<LocationBean>() {
            @Override
            public void onSuccess(LocationBean locationBean) {
                getView().onSucessLoaction(locationBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
