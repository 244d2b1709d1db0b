package com.app.longguan.property.activity.main.tel;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.NameCallBean;

/**
 * Declares the model, presenter and view roles for the phone-list screen: the model fetches with a
 * request head and callback, the presenter takes a page, and the view receives the bean or an
 * error text.
 */
public interface NameCallManageContract {
    interface NameCallModel {
        void getNameCall(BaseReqHeads head, ResultCallBack callback);
    }

    interface NameCallPresenter extends BasePresenter {
        /**
         * The page travels as a decimal string; callers build it with page + "".
         */
        void getNameTel(String page);
    }

    interface NameCallView extends BaseView {

        void onFail(String error);

        void onSuccess(NameCallBean response);
    }
}
