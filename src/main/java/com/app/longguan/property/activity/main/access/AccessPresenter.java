/*
 * Turns the fragment's page number and ids into a signed ReqAccessHeadsModel, has AccessModel send
 * it, and routes the reply to the attached view.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.AccessBean;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;

public class AccessPresenter extends BaseAbstactPresenter<AccessManageContract.AccessView, AccessModel> implements AccessManageContract.AccessPresenter {

    @Override
    public void estateStaff(String pageNo, String partId,String estateId,String staffId) {

        ReqAccessHeadsModel reqAccessHeadsModel = new ReqAccessHeadsModel();
        // The three ids go into a nested Condition inside the body, beside the page number. Values
        // are passed as given, for example the empty staff id that EstateAccessActivity supplies.
        reqAccessHeadsModel.setSign().
                setBody(new ReqAccessHeadsModel.ReqBody()
                .setPageNo(pageNo)
                .setCondition(new ReqAccessHeadsModel.Condition()
                .setEstateId(estateId)
                .setPartId(partId)
                .setStaffId(staffId)));
        getModel().estateStaff(reqAccessHeadsModel, new ResultCallBack<AccessBean>() {
            @Override
            public void onSuccess(AccessBean o) {
                // Success and failure map one-to-one onto the view's onAccessSuccess and onFail.
                getView().onAccessSuccess(o);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });

    }
}
