/*
 * Builds the page query from a page string and the delete request from a contact id, calls
 * EmergencyPersonModel, and sends each result to the matching view method. List errors go to
 * onFail and delete errors go to onDeleteFail, which lets the activity show a failure page for one
 * and only a toast for the other.
 */
package com.app.longguan.property.activity.me.person;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.ConTelBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqConTelHeadsModel;

public class EmergencyPersonPresenter extends BaseAbstactPresenter<EmergencyPersonManageContract.EmergencyPersonView, EmergencyPersonModel>
        implements EmergencyPersonManageContract.EmergencyPersonPresenter {
    @Override
    public void conTel(String pageNo) {
        ReqPageHeadsModel data = new ReqPageHeadsModel();
        // Only the page number is set on the body, so each request asks for a single page, for
        // example "2" for the second.
        data.setBody(new ReqPageHeadsModel.ReqBody()
                .setPageNo(pageNo));
        getModel().conTel(data, new ResultCallBack<ConTelBean>() {
            @Override
            public void onSuccess(ConTelBean result) {
                getView().onSuccessTel(result);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

    @Override
    public void deleteConTel(String id) {
        ReqConTelHeadsModel data = new ReqConTelHeadsModel();
        data.setBody(new ReqConTelHeadsModel.ReqBody()
                .setId(id));
        // Success forwards no data, so the view has to reload the list itself to show the change.
        getModel().deleteConTel(data, new ResultCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                getView().onSuccessDelete();
            }

            @Override
            public void onError(String msg) {
                getView().onDeleteFail(msg);
            }
        });
    }
}
