/*
 * Builds owner list and delete requests from string arguments, calls OwnerListModel, and routes
 * the results to the view. List failures go to onFailItem and delete failures go to onFail.
 */
package com.app.longguan.property.activity.me.owner;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.OwnerListBean;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

public class OwnerListPresenter extends BaseAbstactPresenter<OwnerListManageContract.OwnerListView,OwnerListModel>
implements OwnerListManageContract.OwnerListPresenter{
    @Override
    public void ownerItem(String pageNo, String houseId) {
        // Only the page number and the house id are set on the body. The page travels as a string,
        // so callers convert it themselves; for example, page 2 is passed as "2".
        ReqOwnerAuthHeadsModel data=new ReqOwnerAuthHeadsModel();
        data.setBody(new ReqOwnerAuthHeadsModel.ReqBody()
        .setPageNo(pageNo)
        .setHouseId(houseId));
        getModel().ownerItem(data, new ResultCallBack<OwnerListBean>() {
            @Override
            public void onSuccess(OwnerListBean result) {
                getView().onSuccessItem(result);
            }

            @Override
            public void onError(String msg) {
                getView().onFailItem(msg);
            }
        });
    }

    @Override
    public void deleteOwner(String id) {
        // Only the id is set here. On success the view gets onSucessDelete with no data, so it
        // receives no updated list from this call.
        ReqOwnerAuthHeadsModel data=new ReqOwnerAuthHeadsModel();
        data.setBody(new ReqOwnerAuthHeadsModel.ReqBody()
        .setId(id));
        getModel().deleteOwner(data, new ResultCallBack() {
            @Override
            public void onSuccess(Object result) {
                getView().onSucessDelete();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
