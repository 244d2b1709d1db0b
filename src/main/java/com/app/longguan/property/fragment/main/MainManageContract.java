/*
 * Defines the three roles of the main page. The presenter takes a key, or a longitude and latitude
 * pair, and hands a request object and a ResultCallBack to the model. It then reports back through
 * the view: page content goes to onSuccessMain or onFailShow, and an estate lookup goes to
 * onSuccessLoaction or onFail.
 */
package com.app.longguan.property.fragment.main;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateBean;
import com.app.longguan.property.bean.mian.MainShowBean;
import com.app.longguan.property.headmodel.ReqMeShowModel;
import com.app.longguan.property.headmodel.main.ReqLoactionHeadsModel;

public interface MainManageContract {

    interface MainView extends BaseView {
        void onFailShow(String msg);

        void onSuccessLoaction(EstateBean data);

        void onSuccessMain(MainShowBean data);

        void onFail(String msg);


    }

    interface MainModel {
        void location(ReqLoactionHeadsModel reqLoactionHeadsModel, ResultCallBack resultCallBack);

        void mainShowPage(ReqMeShowModel reqMeShowModel, ResultCallBack resultCallBack);
    }

    interface MainPresenter extends BasePresenter {
        void mainShowPage(String key);
        void location(String longitude, String latitude);
    }


}
