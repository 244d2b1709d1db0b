/*
 * Defines the address picking roles: the model fetches child areas by parent id and estates by
 * area code, and the presenter exposes those two lookups. The view gets separate success and
 * failure callbacks for each, onSucessselect and onFail for areas and onSuccessEstateAll and
 * onFailDetail for estates.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.AddressInfoBean;
import com.app.longguan.property.bean.me.EstateAllBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;

public interface SelectAddressManageContract {


    interface SelectAddressModel {
        void selectAddress(ReqAddressHeadsModel body, ResultCallBack callBack);

        void detailAddress(ReqAddressHeadsModel head, ResultCallBack callBack);

    }

    interface SelectAddressPresenter extends BasePresenter {
        void selectAddress(String parentId);

        void detailAddress(String areaCode);
    }


    interface SelectAddressView extends BaseView {
        void onFail(String msg);

        void onFailDetail(String msg);

        void onSucessselect(AddressInfoBean bean);

        void onSuccessEstateAll(EstateAllBean bean);
    }
}
