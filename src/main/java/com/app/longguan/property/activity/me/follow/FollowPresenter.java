/*
 * Turns an estate id into a request and relays the model's answer to the view. followInfo wraps
 * the id in a ReqBody inside a ReqEstateHeadsModel and passes it to the model. It then maps
 * onSuccess to onSucessItem and onError to onFail.
 */
package com.app.longguan.property.activity.me.follow;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.FollowBean;
import com.app.longguan.property.headmodel.ReqEstateHeadsModel;

public class FollowPresenter extends BaseAbstactPresenter<FollowManageContract.FollowView, FollowModel> implements FollowManageContract.FollowPresenter {


    @Override
    public void followInfo(String estateId) {
        ReqEstateHeadsModel heads = new ReqEstateHeadsModel();
        ReqEstateHeadsModel.ReqBody body = new ReqEstateHeadsModel.ReqBody();
        body.setEstateId(estateId);
        heads.setBody(body);

        // getView() is read when the answer arrives, not when the request is sent.
        getModel().followInfo(heads, new ResultCallBack<FollowBean>() {
            @Override
            public void onSuccess(FollowBean bean) {
                getView().onSucessItem(bean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
