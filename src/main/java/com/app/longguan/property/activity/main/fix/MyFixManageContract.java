/*
 * Declares the roles for listing repair reports by page. The presenter takes the page number as a
 * string, the model sends a paged request with a callback, and the view receives either the parsed
 * MyFixBean or a failure message.
 */
package com.app.longguan.property.activity.main.fix;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.MyFixBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

public interface MyFixManageContract {
    interface MyFixPresenter extends BasePresenter {
        void fixItem(String page);

    }

    interface MyFixModel {

        void fixItem(ReqPageHeadsModel mReqHeadsModel, ResultCallBack resultCallBack);
    }

    interface MyFixView extends BaseView {

        void onFail(String msg);

        void onSuccessItem(MyFixBean mBean);

    }
}
