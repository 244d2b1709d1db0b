/*
 * Builds the signed notice-list request from the fragment's paging and filter values. It then
 * relays the model's result to the view: success goes to onSuccessInfoNotice and any error to
 * onFail.
 */
package com.app.longguan.property.activity.news;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.news.InfoBean;
import com.app.longguan.property.headmodel.news.ReqInfoHeadsModel;

public class InfoPresenter extends BaseAbstactPresenter<InfoManageContract.InfoView, InfoModel>
        implements InfoManageContract.InfoPresenter {
    @Override
    public void infoNotice(String pageNo, String readkey, String type, String estateId) {
        ReqInfoHeadsModel model = new ReqInfoHeadsModel();
        // The page number goes in the body, while msgType, readkey (as status) and estateId go in
        // the nested condition. InfoFragment passes an empty readkey in every call.
        model.setSign().setBody(new ReqInfoHeadsModel.ReqBody().setPageNo(pageNo).setCondition(new ReqInfoHeadsModel.Condition().setMsgType(type).setStatus(readkey).setEstateId(estateId)));
        getModel().infoNotice(model, new ResultCallBack<InfoBean>() {
            @Override
            public void onSuccess(InfoBean infoBean) {
                getView().onSuccessInfoNotice(infoBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
