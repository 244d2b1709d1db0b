/*
 * Links the house picker's view, presenter and model. The presenter turns an estate id and page
 * number into a request, the model sends it and reports through ResultCallBack, and the presenter
 * forwards the outcome to onSucessselect or onFail.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.SelectHouseBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;

public interface SelectHouseManageContract
{
    interface SelectHouseView extends BaseView
    {

        void onFail(String msg);

        void onSucessselect(SelectHouseBean bean);
    }

    interface SelectHousePresenter extends BasePresenter
    {
        /**
         * The page number travels as a string, as the activity builds it.
         */
        void selectHouse(String id, String pageNo);
    }

    interface SelectHouseModel
    {
        void selectHouse(ReqAddressHeadsModel model, ResultCallBack resultCallBack);
    }
}
