/*
 * Builds a paged request for a given page string, sends it through MyFixModel, and passes the
 * result to the view: the bean to onSuccessItem and errors to onFail.
 */
package com.app.longguan.property.activity.main.fix;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.MyFixBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;

public class MyFixPresenter extends BaseAbstactPresenter<MyFixManageContract.MyFixView, MyFixModel>
        implements MyFixManageContract.MyFixPresenter {

    @Override
    public void fixItem(String page) {
        ReqPageHeadsModel mReqHeadsModel = new ReqPageHeadsModel();
        // Only the page number goes into the body, for example "2" for the second page; unlike the
        // submission request, setSign is not called here.
        mReqHeadsModel.setBody(new ReqPageHeadsModel.ReqBody().setPageNo(page));
        getModel().fixItem(mReqHeadsModel, new ResultCallBack<MyFixBean>() {
            @Override
            public void onSuccess(MyFixBean mBean) {
                getView().onSuccessItem(mBean);
            }

            @Override
            public void onError(String errorMsg) {
                getView().onFail(errorMsg);
            }
        });
    }
}
