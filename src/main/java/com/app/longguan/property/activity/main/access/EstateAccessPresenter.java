/*
 * Wraps an estate id in a signed ReqEstateHeadsModel, has EstateAccessModel send it, and passes
 * the department list or error to the view.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateDepartmentBean;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;

public class EstateAccessPresenter extends BaseAbstactPresenter<EstateAccessManageContract.EstateAccessView, EstateAccessModel> implements EstateAccessManageContract.EstateAccessPresenter {


    @Override
    public void estateTab(String estateId) {

        ReqEstateHeadsModel reqEstateHeadsModel = new ReqEstateHeadsModel();
        // setSign returns the request itself, so the body is set on the same object that is sent.
        // The estate id is the only body field.
        reqEstateHeadsModel.setSign().setBody(new ReqEstateHeadsModel.ReqBody().setEstateId(estateId));

        getModel().estateTab(reqEstateHeadsModel, new ResultCallBack<EstateDepartmentBean>() {
            @Override
            public void onSuccess(EstateDepartmentBean o) {
                // onTabSuccess leads to the tabs being built, and onFail leads to the state pager.
                getView().onTabSuccess(o);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
