package com.app.longguan.property.activity.me.person;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqPersonHeadsModel;

/**
 * Declares the view, model and presenter roles for adding an emergency contact. The presenter
 * takes the contact's name and phone number as strings, and the view hears back through
 * onSucessAdd or onFail.
 */
public interface AddPersonManageContract {
    interface AddPersonModel {
        void addPerson(ReqPersonHeadsModel data, ResultCallBack callBack);
    }

    interface AddPersonView extends BaseView {
        void onFail(String msg);
        void onSucessAdd();
    }

    interface AddPersonPresenter extends BasePresenter {
        void addPerson(String contact, String conTel);
    }

}
