/*
 * Declares the contract for the settings screen. The presenter builds request heads and hands them
 * to the model, which calls the server and reports back through a ResultCallBack. The presenter
 * then turns each outcome into one view callback: a success method per action, or onFailed for any
 * error.
 */
package com.app.longguan.property.activity.me.set;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.SetConfigBean;
import com.app.longguan.property.headmodel.ReqLoginHeadsModel;
import com.app.longguan.property.headmodel.me.ReqSetHeadsModel;

public interface SettingManageContract {


    interface SettingModel {
        void loginOut(BaseReqHeads reqHeads, ResultCallBack resultCallBack);

        void setConfig(BaseReqHeads reqHeads, ResultCallBack resultCallBack);

        void setSwitch(ReqSetHeadsModel reqSetHeadsModel, ResultCallBack resultCallBack);

        void unBind(ReqLoginHeadsModel reqLoginHeadsModel, ResultCallBack resultCallBack);
    }

    interface SettingView extends BaseView {
        /**
         * 退出成功
         */
        void loginOutSuccess(String msg);

        /**
         * 配置
         */
        void configSuccess(SetConfigBean configBean);

        /**
         * 开关设置成功
         */
        void switchSet();

        /**
         * 解绑成功
         */
        void unBindSuccess(String msg);

        /**
         * 失败
         */
        void onFailed(String msg);
    }

    /**
     * 定义一个契约接口对象，这里边只是定义方法，具体Presenter对象中具体实现
     * 用于连接View层与Model层
     * 业务逻辑都在Presenter逻辑中执行
     */
    interface SettingPresenter extends BasePresenter {
        void loginOut();

        void setConfig();

        /**
         * setKey and setValue are passed unchanged into the switch request body built by
         * SettingPresenter.
         */
        void setSwitch(String setKey, String setValue);

        /**
         * authType is the only field set on the unbind request body.
         */
        void unBind(String authType);
    }


}
