/*
 * Declares the view, model and presenter roles for a staff member's comment screen. A paged
 * comment query fills the list, and a submit call carries estate, staff and department ids and
 * names with a score and comment text. The view gets the comment list, a submit success or an
 * error message.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.AccessListBean;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;

public interface WriteAccessManageContract {

    interface WriteAccessView extends BaseView{

        void onSuccessestateComment(AccessListBean bean);

        void onSuccessSubmit();

        void onFail(String message);
    }

    interface WriteAccessModel{
        /**
         * The model offers two calls, submit and query, and both take the same request type.
         */
        void accessSubmot(ReqAccessHeadsModel reqAccessHeadsModel,ResultCallBack callBack);
        void estateComment(ReqAccessHeadsModel reqAccessHeadsModel,ResultCallBack callBack);
    }

    interface WriteAccessPresenter extends BasePresenter {
        /**
         * The submit call takes ids and display names side by side, plus a start value and the
         * comment text, all as strings.
         */
        void accessSubmit(String estateId,String estateName,String staffId,String staffName,String departId,String departName ,String start, String comment);
        void estateComment(String pageNo,String staffId);
    }

}
