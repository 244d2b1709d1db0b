/*
 * Declares the notice-list contract. InfoFragment calls infoNotice on the presenter, InfoPresenter
 * builds the request for InfoModel, and the result returns through onSuccessInfoNotice or onFail.
 */
package com.app.longguan.property.activity.news;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.news.InfoBean;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

public interface InfoManageContract {

    interface InfoModel {
        void infoNotice(ReqInfoHeadsModel model, ResultCallBack resultCallBack);
    }

    interface InfoView extends BaseView {
        /**
         * 资讯公告
         */
        void onSuccessInfoNotice(InfoBean infoBean);

        void onFail(String msg);
    }

    interface InfoPresenter extends BasePresenter {
        /**
         * All arguments are strings: pageNo is the page number as text, and readkey becomes the
         * status condition.
         */
        void infoNotice(String pageNo, String readkey, String type, String estateId);
    }

}
