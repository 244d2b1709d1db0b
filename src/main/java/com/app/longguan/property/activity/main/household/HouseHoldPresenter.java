/*
 * Links HouseHoldActivity to HouseHoldModel. Each method builds a ReqHouseHoldHeadsModel from
 * plain strings and passes it to the model. It then sends the result to the matching view
 * callback. The two requests shape their bodies differently, and each has its own view method for
 * failures.
 */
package com.app.longguan.property.activity.main.household;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.HouseDetailBean;
import com.app.longguan.property.bean.mian.HouseHoldBean;
import com.app.longguan.property.headmodel.main.ReqHouseHoldHeadsModel;

public class HouseHoldPresenter extends BaseAbstactPresenter<HouseHoldManageContract.HouseHoldView, HouseHoldModel> implements HouseHoldManageContract.HouseHoldPresenter {
    @Override
    public void fixHouse(String pageNo, String estateId) {
        // The list request puts pageNo and estateId directly in the body.
        ReqHouseHoldHeadsModel model = new ReqHouseHoldHeadsModel();
        model.setBody(new ReqHouseHoldHeadsModel.ReqBody()
                .setPageNo(pageNo)
                .setEstateId(estateId));
        getModel().fixHouse(model, new ResultCallBack<HouseHoldBean>() {
            @Override
            public void onSuccess(HouseHoldBean bean) {
                // Success passes the whole response to the view. The view checks whether its data
                // is empty.
                getView().onSuccessItem(bean);
            }

            @Override
            public void onError(String message) {
                getView().onFailItem(message);
            }
        });


    }

    @Override
    public void houseDetail(String estateId, String id) {
        ReqHouseHoldHeadsModel model = new ReqHouseHoldHeadsModel();
        // The detail request nests estateId and the item id inside a Condition object in the body,
        // unlike the list request.
        model.setBody(new ReqHouseHoldHeadsModel.ReqBody().
                setCondition(new ReqHouseHoldHeadsModel.Condition().setEstateId(estateId).setId(id)));
        getModel().houseDetail(model, new ResultCallBack<HouseDetailBean>() {
            @Override
            public void onSuccess(HouseDetailBean bean) {
                getView().houseDetail(bean);
            }

            @Override
            public void onError(String message) {
                // Detail errors go to onFail, which shows a toast, not to onFailItem.
                getView().onFail(message);
            }
        });
    }
}
