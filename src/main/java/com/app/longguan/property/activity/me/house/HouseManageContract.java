/*
 * Groups the three roles of the house list screen. The model sends page and delete requests with a
 * result callback, and the presenter takes plain string arguments from the view. The view receives
 * list results through onSuccessItem and onFailItem and delete results through onSucessDelete and
 * onFail.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

public interface HouseManageContract {


    interface HouseManageModel {
        void houseItem(ReqPageHeadsModel body, ResultCallBack callBack);

        void deleteHouse(ReqHouseHeadsModel head, ResultCallBack callBack);

    }

    interface HouseManagePresenter extends BasePresenter {
        void houseItem(String page);

        void deleteHouse(String id);

    }


    interface HouseManageView extends BaseView {
        void onFailItem(String msg);

        void onFail(String msg);

        void onSuccessItem(HouseManageBean bean);

        void onSucessDelete();
    }
}
