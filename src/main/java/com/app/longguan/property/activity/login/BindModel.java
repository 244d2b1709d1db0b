package com.app.longguan.property.activity.login;

import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.commenmodel.MessageModel;
import com.app.longguan.property.headmodel.ReqMessageModel;

/**
 * The login model (massageSend, LoginAuth) plus the code check of MessageModel.
 */
public class BindModel extends LoginVerfiModel {

    /**
     * Each check goes through a new MessageModel; callBack receives the server's result.
     */
    public void messageVerfy(ReqMessageModel model, ResultCallBack callBack) {
        new MessageModel().messageVerfiy(model, callBack);
    }
}
