/*
 * Groups the three roles of the ID verification flow: the view receives results, the model issues
 * network calls with callbacks, and the presenter turns view input into model requests. Each card
 * side (Z for front, F for back) has its own recognition call and success callback, and submit
 * sends the combined fields.
 */
package com.app.longguan.property.activity.me.real;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.RealNameFBean;
import com.app.longguan.property.bean.me.RealNameZBean;
import com.app.longguan.property.headmodel.me.ReqRealNameHeadsModel;

/**
 * <pre>
 *          实名管理接口类
 * <pre>
 */

public interface RealNameManageContract {

    interface RealNameView extends BaseView {

        /**
         * Shared failure path for all three requests, receiving the message from the model's error
         * callback.
         */
        void onFail(String s);

        void onSuccessZ(RealNameZBean bean);

        void onSuccessF(RealNameFBean bean);

        void onSuccessSubmit();

    }

    interface RealNameModel {

        void realNameZ(BaseReqHeads body, ResultCallBack callBack);

        void realNameF(BaseReqHeads body, ResultCallBack callBack);

        void submit(ReqRealNameHeadsModel body, ResultCallBack callBack);

    }

    interface RealNamePresenter extends BasePresenter {

        void realNameZ(String s);

        void realNameF(String s);

        void submit(String realname, String code, String birthday, String address, String nation, String sex
                , String issue, String issueDate, String expiryDate);

    }
}
