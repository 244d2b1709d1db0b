/*
 * Declares the model, view and presenter roles for the house-selection screen. The presenter takes
 * plain strings and wraps them in ReqPageHeadsModel or ReqAddressHeadsModel for the model, which
 * reports through ResultCallBack. Results return through the view, with own-house errors going to
 * onFailItem and location errors going to onFail.
 */
package com.app.longguan.property.activity.main.address;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.bean.mian.LocationBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

public interface SelectHouseManageContract {
    interface SelectHouseManageModel{
        void myHouseItem(ReqPageHeadsModel reqHeadsModel, ResultCallBack resultCallBack);
        void loactionHouse(ReqAddressHeadsModel reqHeadsModel, ResultCallBack resultCallBack);
    }

    interface SelectHouseManageView extends BaseView {
        void onFailItem(String msg);
        void onFail(String msg);
        void onSuccessMyItem(HouseManageBean houseManageBean);
        void onSucessLoaction(LocationBean locationBean);
    }

    interface SelectHouseManagePresenter extends BasePresenter{
        void myHouseItem(String pageNo);
        /**
         * Longitude comes before latitude here, matching the argument order used in
         * SelectHouseActivity.
         */
        void laoctionHouse(String longitude,String latitude);
    }
}
