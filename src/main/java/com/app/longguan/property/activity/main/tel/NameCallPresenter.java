package com.app.longguan.property.activity.main.tel;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.NameCallBean;
import com.app.longguan.property.headmodel.main.ReqPageHeadsModel;

/**
 * Turns a page request from the activity into a signed ReqPageHeadsModel and passes it to
 * NameCallModel. It then forwards the model's result to the view's onSuccess, or the error text to
 * onFail.
 */
public class NameCallPresenter  extends BaseAbstactPresenter<NameCallManageContract.NameCallView, NameCallModel>
        implements NameCallManageContract.NameCallPresenter {
    @Override
    public void getNameTel(String page) {
        ReqPageHeadsModel model = new ReqPageHeadsModel();
        // setSign is called on the model before the body holding only the page number is attached.
        model.setSign().setBody(new ReqPageHeadsModel.ReqBody().setPageNo(page));
        getModel().getNameCall(model, new ResultCallBack<NameCallBean>() {
            @Override
            public void onSuccess(NameCallBean result) {
                getView().onSuccess(result);
            }

            @Override
            public void onError(String error) {
                getView().onFail(error);
            }
        });
    }
}
