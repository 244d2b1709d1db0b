/*
 * Contract for the message screen. The presenter asks the model for items by an id, and the view
 * receives either the NewsTitleBean result or a failure message.
 */
package com.app.longguan.property.fragment.msg;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.news.NewsTitleBean;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

public interface MsgManageContract {

    interface MsgModel {
        void item(ReqInfoHeadsModel model, ResultCallBack resultCallBack);
    }

    interface MsgView extends BaseView {
        void itemView(NewsTitleBean bean);

        /**
         * Called with the error message when the request fails.
         */
        void onFail(String s);
    }

    interface MsgPresenter extends BasePresenter {
        void item(String id);
    }
}
