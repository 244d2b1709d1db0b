/*
 * Declares the view, model and presenter roles for loading an estate's departments: the presenter
 * takes an estate id, the model sends the built request to a ResultCallBack, and the view gets
 * either the department bean or an error message.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateDepartmentBean;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;

public interface EstateAccessManageContract {

    interface EstateAccessView extends BaseView{

        void onFail(String message);
        void onTabSuccess(EstateDepartmentBean bean);
    }

    interface EstateAccessModel {
        /**
         * The callback is raw, so the model picks the result type it delivers.
         */
        void estateTab(ReqEstateHeadsModel reqEstateHeadsModel,ResultCallBack callBack);

    }

    interface EstateAccessPresenter  extends  BasePresenter {
        void estateTab(String estateId);

    }

}
