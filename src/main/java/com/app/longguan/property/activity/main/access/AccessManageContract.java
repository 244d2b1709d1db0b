/*
 * Declares the view, model and presenter roles for the staff list. The presenter takes a page
 * number and three ids, the model sends a built request to a ResultCallBack, and the view gets
 * either an AccessBean or an error message.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.AccessBean;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;

public interface AccessManageContract {

    interface AccessView extends BaseView {
        void onAccessSuccess(AccessBean bean);

        void onFail(String message);


    }

    interface AccessModel {

        void estateStaff(ReqAccessHeadsModel reqAccessHeadsModel, ResultCallBack callBack);

    }

    interface AccessPresenter extends BasePresenter {

        void estateStaff(String pageNo, String partId, String estateId, String staffId);


    }

}
