/*
 * Turns the view's string arguments into request heads and passes them to HouseManageModel. Each
 * outcome maps onto one HouseManageView callback: list success and failure go to onSuccessItem and
 * onFailItem, and delete success and failure go to onSucessDelete and onFail.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

public class HouseManagePresenter extends BaseAbstactPresenter<HouseManageContract.HouseManageView, HouseManageModel> implements HouseManageContract.HouseManagePresenter {

    @Override
    public void houseItem(String page) {
        ReqPageHeadsModel head = new ReqPageHeadsModel();
        // The page number travels as a string in the body, for example "2" when the activity loads
        // more after page 1.
        head.setBody(new ReqPageHeadsModel.ReqBody().setPageNo(page));
        getModel().houseItem(head, new ResultCallBack<HouseManageBean>() {
            @Override
            public void onSuccess(HouseManageBean response) {
                getView().onSuccessItem(response);
            }

            @Override
            public void onError(String msg) {
                getView().onFailItem(msg);
            }
        });
    }

    @Override
    public void deleteHouse(String id) {
        ReqHouseHeadsModel head = new ReqHouseHeadsModel();
        head.setBody(new ReqHouseHeadsModel.ReqBody().setId(id));
        getModel().deleteHouse(head, new ResultCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The BaseResponse itself is dropped; the view only learns that the delete
                // succeeded and then reloads.
                getView().onSucessDelete();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
