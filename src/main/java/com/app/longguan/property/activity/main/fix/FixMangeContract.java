/*
 * Declares the roles for submitting a repair report. The view receives success or failure, the
 * presenter takes the form fields and the image URL, and the model sends a built request with a
 * callback.
 */
package com.app.longguan.property.activity.main.fix;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqFixHeadsModel;

public interface FixMangeContract {
    interface FixPresenter extends BasePresenter {

        /**
         * bugImgs carries the temporary URL returned by FixActivity's upload.
         */
        void fixSubmit(String bugDescription,String estateId,String estateName,String happenAddress,String bugImgs);

    }

    interface FixModel {

        void fixSubmit(ReqFixHeadsModel mReqHeadsModel, ResultCallBack resultCallBack);
    }

    interface FixView extends BaseView {
        void onSuccessSubmit();
        void onFail(String msg);


    }
}
