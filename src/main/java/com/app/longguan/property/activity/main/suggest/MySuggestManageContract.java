/*
 * Defines the three roles for the complaint list. The view gets one success or failure callback
 * per page request, the presenter takes the page number as a string, and the model takes the built
 * request together with a callback.
 */
package com.app.longguan.property.activity.main.suggest;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.MySuggestBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

public interface MySuggestManageContract {
    interface MySuggestView extends BaseView {
        void onFail(String errorMessage);
        void onSuccessItem(MySuggestBean mySuggestBean);
    }
    interface MySuggestPresenter extends BasePresenter {
        void suggestItem(String page);
    }
    interface MySuggestModel {
        void suggestItem(ReqPageHeadsModel reqPageHeadsModel, ResultCallBack callBack);
    }
}
