package com.app.longguan.property.activity.login;

import com.app.longguan.property.base.basemvp.BasePresenter;

/**
 * Contract for binding a phone: the login view's callbacks plus the code check.
 */
public interface BindManagerContract {
    /**
     * Extends LoginVerfiView, so a binding screen has to implement the login callbacks as well.
     */
    interface BindVerfiView extends LoginManagerContract.LoginVerfiView {
        void onSeccussMessageVerfy();
    }

    interface BindVerfiPresener extends BasePresenter {
        void sendMessage(String function, String phoneNum, String scene, String length);

        void loginThrid(String authType, String openId, String nickName, String avatar, String token, String telnum);

        /**
         * scene should be the one the code was sent with, as AlertPhoneActivity does with
         * "bindtel".
         */
        void messageVerfy(String userCode, String phoneNum, String scene);
    }
}
