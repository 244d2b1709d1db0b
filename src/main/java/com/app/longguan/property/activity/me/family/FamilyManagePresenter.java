/*
 * Turns the view's string arguments into request bodies, passes them to FamilyManageModel and
 * routes each reply to the matching view callback. familyItem sets house number, estate id and
 * house id; houseItem sets the page number; deleteFamily sets member id, estate id and house
 * number. getModel and getView come from BaseAbstactPresenter. The callbacks call getView only
 * when the reply arrives, which the model delivers on the main thread.
 */
package com.app.longguan.property.activity.me.family;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.FamilyManageBean;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

public class FamilyManagePresenter extends BaseAbstactPresenter<FamilyManageContract.FamilyManageView, FamilyManageModel>
        implements FamilyManageContract.FamilyManagePresenter {
    @Override
    public void familyItem(String houseNumber, String estateId, String houseId) {
        ReqFamilyHeadsModel model = new ReqFamilyHeadsModel();
        // The setters chain, so each returns the body it was called on.
        model.setBody(new ReqFamilyHeadsModel.ReqBody().setHouseNumber(houseNumber).setEstateId(estateId).setHouseId(houseId));
        getModel().familyItem(model, new ResultCallBack<FamilyManageBean>() {
            @Override
            public void onSuccess(FamilyManageBean bean) {
                getView().onSuccessItem(bean);
            }

            @Override
            public void onError(String message) {
                // Family-list failures use onFailItem, which shows no toast. The other two
                // requests report through onFail, which does.
                getView().onFailItem(message);
            }
        });
    }

    @Override
    public void houseItem(String pageNo) {
        ReqPageHeadsModel model = new ReqPageHeadsModel();
        model.setBody(new ReqPageHeadsModel.ReqBody().setPageNo(pageNo));
        getModel().houseItem(model, new ResultCallBack<HouseManageBean>() {
            @Override
            public void onSuccess(HouseManageBean bean) {
                getView().onSuccessHouseItem(bean);
            }

            @Override
            public void onError(String message) {
                getView().onFail(message);
            }
        });
    }

    @Override
    public void deleteFamily(String id,String estateId,String houseNumber) {
        ReqHouseHeadsModel model =new ReqHouseHeadsModel();
        model.setBody(new ReqHouseHeadsModel.ReqBody().setId(id).setEstateId(estateId).setHouseNumber(houseNumber));
        getModel().deleteFamily(model, new ResultCallBack() {
            @Override
            public void onSuccess(Object bean) {
                // Only success matters here; the returned object is dropped and the view reloads
                // on its own.
                getView().onSucessDelete();
            }

            @Override
            public void onError(String message) {
                getView().onFail(message);
            }
        });
    }
}
