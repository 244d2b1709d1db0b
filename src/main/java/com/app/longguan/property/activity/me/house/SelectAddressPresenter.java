/*
 * Builds the address lookup requests for the view and routes each reply to its own callback.
 * selectAddress sends a parent id and reports through onSucessselect or onFail. detailAddress
 * sends an area code and reports through onSuccessEstateAll or onFailDetail, so the view can tell
 * which of the two lookups failed.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.bean.AddressInfoBean;
import com.app.longguan.property.bean.me.EstateAllBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;

public class SelectAddressPresenter extends BaseAbstactPresenter<SelectAddressManageContract.SelectAddressView, SelectAddressModel> implements SelectAddressManageContract.SelectAddressPresenter {
    @Override
    public void selectAddress(String parentId) {
        ReqAddressHeadsModel head = new ReqAddressHeadsModel();
        // The id is sent as parentId to get the child areas of the chosen area.
        head.setBody(new ReqAddressHeadsModel.ReqBody().setParentId(parentId));
        getModel().selectAddress(head, new ResultCallBack<AddressInfoBean>() {
            @Override
            public void onSuccess(AddressInfoBean response) {
                getView().onSucessselect(response);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

    @Override
    public void detailAddress(String areaCode) {
        // Logs the area code at error level on every call, before the request is sent.
        LogUtils.error("areaCode-------------------" + areaCode);
        ReqAddressHeadsModel head = new ReqAddressHeadsModel();
        // Only areaCode is set in this body, while selectAddress sets only parentId in the same
        // request type.
        head.setBody(new ReqAddressHeadsModel.ReqBody().setAreaCode(areaCode));
        getModel().detailAddress(head, new ResultCallBack<EstateAllBean>() {
            @Override
            public void onSuccess(EstateAllBean response) {
                getView().onSuccessEstateAll(response);
            }

            @Override
            public void onError(String msg) {
                getView().onFailDetail(msg);
            }
        });

    }


}
