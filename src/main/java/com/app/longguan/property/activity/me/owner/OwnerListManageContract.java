/*
 * Declares the three roles of the owner list screen: a model that sends list and delete requests,
 * a view that receives their results, and a presenter that builds the requests from plain strings.
 */
package com.app.longguan.property.activity.me.owner;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.OwnerListBean;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

public interface OwnerListManageContract {
    interface OwnerListModel {
        void ownerItem(ReqOwnerAuthHeadsModel data, ResultCallBack callBack);

        void deleteOwner(ReqOwnerAuthHeadsModel data, ResultCallBack callBack);

    }

    interface OwnerListView extends BaseView {

        /**
         * Loading and deleting report failure through different methods, onFailItem for a failed
         * list load and onFail for a failed delete, so the view can treat the two apart.
         */
        void onSuccessItem(OwnerListBean bean);

        void onFailItem(String msg);

        void onSucessDelete();

        void onFail(String msg);
    }

    interface OwnerListPresenter extends BasePresenter {
        void ownerItem(String pageNo, String housrId);

        void deleteOwner(String id);
    }

}
