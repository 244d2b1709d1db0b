/*
 * Declares the add-house roles. The presenter takes the eight form strings, the model takes the
 * built ReqHouseHeadsModel and a callback, and the view gets onSucessAdd with no data or onFail
 * with a message.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

public interface AddHouseManageContract {

    interface AddHouseView extends BaseView {

        void onFail(String msg);

        void onSucessAdd();

    }

    interface AddHousePresenter extends BasePresenter {
        void addHouse(String id, String phone, String estateId, String estateName, String houseNumber, String houseAddress, String houseId, String houseName);
    }

    interface AddHouseModel {

        void addHouse(ReqHouseHeadsModel heads, ResultCallBack callBack);
    }
}
