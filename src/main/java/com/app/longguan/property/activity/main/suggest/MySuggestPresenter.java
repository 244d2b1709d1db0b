/*
 * Turns a page number from the view into a ReqPageHeadsModel whose body carries only that page
 * number, and hands it to the model. The result comes back through the anonymous ResultCallBack,
 * which passes a success to onSuccessItem and an error message to onFail on the view.
 */
package com.app.longguan.property.activity.main.suggest;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.MySuggestBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

public class MySuggestPresenter extends BaseAbstactPresenter<MySuggestManageContract.MySuggestView, MySuggestModel>
        implements MySuggestManageContract.MySuggestPresenter {
    @Override
    public void suggestItem(String page) {
        ReqPageHeadsModel reqPageHeadsModel = new ReqPageHeadsModel();
        ReqPageHeadsModel.ReqBody reqBody = new ReqPageHeadsModel.ReqBody();
        reqBody.setPageNo(page);
        reqPageHeadsModel.setBody(reqBody);
        getModel().suggestItem(reqPageHeadsModel, new ResultCallBack<MySuggestBean>() {
            @Override
            public void onSuccess(MySuggestBean dataBean) {
                // The bean is passed on unchanged; MySuggestActivity itself handles a null data
                // field.
                getView().onSuccessItem(dataBean);

            }

            @Override
            public void onError(String errorMessage) {
                getView().onFail(errorMessage);

            }
        });
    }
}
