/*
 * Builds signed ReqAccessHeadsModel requests for the staff-rating screens, hands them to
 * WriteAccessModel and routes each result back to the view. estateComment asks for one page of
 * comments about one staff member, and accessSubmit sends one new rating. Both methods report
 * errors through the same view onFail, so the callback alone does not show which request failed.
 */
package com.app.longguan.property.activity.main.access;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.AccessListBean;
import com.app.longguan.property.headmodel.main.ReqAccessHeadsModel;

public class WriteAccessPresenter extends BaseAbstactPresenter<WriteAccessManageContract.WriteAccessView, WriteAccessModel> implements WriteAccessManageContract.WriteAccessPresenter {


    @Override
    public void estateComment(String pageNo,String staffId) {
        ReqAccessHeadsModel reqHeadsModel = new ReqAccessHeadsModel();
        // Each setter returns its object, so the signed request is built in one chain. The
        // condition carries only the staff id, and the page number stays a string.
        reqHeadsModel.setSign()
                .setBody(new ReqAccessHeadsModel.ReqBody()
                        .setPageNo(pageNo)
                        .setCondition(new ReqAccessHeadsModel.Condition()
                                .setStaffId(staffId)));
        getModel().estateComment(reqHeadsModel,new ResultCallBack<AccessListBean>(){

            @Override
            public void onSuccess(AccessListBean accessListBean) {
                getView().onSuccessestateComment(accessListBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

    @Override
    public void accessSubmit(String estateId, String estateName, String staffId, String staffName, String departId, String departName, String start, String comment) {
        ReqAccessHeadsModel reqAccessHeadsModel = new ReqAccessHeadsModel();
        reqAccessHeadsModel.setSign()
                .setBody(new ReqAccessHeadsModel.ReqBody()
                        .setEstateId(estateId)
                        .setEstateName(estateName)
                        .setStaffId(staffId)
                        .setStaffName(staffName)
                        .setDepartId(departId)
                        .setDepartName(departName)
                        .setStart(start)
                        .setComment(comment));
        // The raw ResultCallBack ignores the response object. Success only triggers
        // onSuccessSubmit, which carries no data.
        getModel().accessSubmot(reqAccessHeadsModel,new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                getView().onSuccessSubmit();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }
}
