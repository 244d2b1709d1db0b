/*
 * Turns an id into a news title request and routes the model's outcome to the view's itemView or
 * onFail.
 */
package com.app.longguan.property.fragment.msg;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.news.NewsTitleBean;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

public class MsgPresenter extends BaseAbstactPresenter<MsgManageContract.MsgView, MsgModel> implements MsgManageContract.MsgPresenter {

    @Override
    public void item(String id) {
        ReqInfoHeadsModel model = new ReqInfoHeadsModel();
        // The id goes into the body's estateId. Only the body is set here; no sign or token calls
        // are made on the heads.
        model.setBody(new ReqInfoHeadsModel.ReqBody().setEstateId(id));
        getModel().item(model, new ResultCallBack<NewsTitleBean>() {
            @Override
            public void onSuccess(NewsTitleBean bean) {
                getView().itemView(bean);
            }

            @Override
            public void onError(String s) {
                getView().onFail(s);
            }
        });
    }

}
