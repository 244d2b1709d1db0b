/*
 * Declares the profile-update roles: the view calls the presenter with a value and type, the
 * presenter hands a built request to the model, and the model's ResultCallBack outcome returns to
 * the view as onUpdataSuccess or onFailed.
 */
package com.app.longguan.property.activity.me.info;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqUpdataInfoModel;

public interface UpdataInfoManangeContract {
    interface UpdataInfoModel {
        void updataInfo(ReqUpdataInfoModel reqModel, ResultCallBack callBack);
    }

    interface UpdataInfoPresenter extends BasePresenter {

        /**
         * type selects which request body field receives value; the presenter maps 0 to 5.
         */
        void updataInfo(String value, int type);

    }

    interface UpdataInfoView extends BaseView {

        void onFailed(String message);

        void onUpdataSuccess();

    }
}
