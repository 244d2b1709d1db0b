/*
 * Declares the three roles of the follow screen. The presenter takes an estate id, the model takes
 * a built request plus a callback, and the view receives either the FollowBean or an error
 * message.
 */
package com.app.longguan.property.activity.me.follow;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.FollowBean;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;

public interface FollowManageContract {

    interface FollowView extends BaseView {

        void onFail(String msg);

        void onSucessItem(FollowBean bean);

    }

    interface FollowPresenter extends BasePresenter {
        void followInfo(String estateId);
    }

    interface FollowModel {

        void followInfo(ReqEstateHeadsModel heads, ResultCallBack callBack);
    }
}
