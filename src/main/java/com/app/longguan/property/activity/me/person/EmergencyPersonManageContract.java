package com.app.longguan.property.activity.me.person;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.ConTelBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqConTelHeadsModel;

/**
 * Declares the roles for the emergency contact list. The model sends the page query and the delete
 * request, and the presenter builds them from a page number and a contact id. The view gets
 * separate callbacks for a list failure, onFail, and a delete failure, onDeleteFail.
 */
public interface EmergencyPersonManageContract {
    interface EmergencyPersonModel {
        void conTel(ReqPageHeadsModel data,ResultCallBack callBack);
        void deleteConTel(ReqConTelHeadsModel data,ResultCallBack callBack);
    }

    interface EmergencyPersonView extends BaseView {
        void onSuccessTel(ConTelBean bean);
        void onSuccessDelete();
        void onFail(String msg);
        void onDeleteFail(String msg);
    }
    interface EmergencyPersonPresenter extends BasePresenter {
        void conTel(String pageNo);
        void deleteConTel(String id);
    }

}
