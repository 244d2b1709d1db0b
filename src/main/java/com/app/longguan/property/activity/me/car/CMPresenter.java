/*
 * Builds the request bodies for the vehicle list and passes them to CMModel. A page request
 * carries only the page number; a delete request carries only the vehicle id. Each model callback
 * is routed to the matching view method, keeping list results and delete results apart.
 */
package com.app.longguan.property.activity.me.car;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.CarManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

public class CMPresenter extends BaseAbstactPresenter<CMManageContract.CMView, CMModel>
        implements CMManageContract.CMPresenter {

    @Override
    public void carItem(String pageNo) {
        ReqPageHeadsModel req = new ReqPageHeadsModel();
        ReqPageHeadsModel.ReqBody reqBody = new ReqPageHeadsModel.ReqBody();
        // The page number travels as a string. CarManageActivity converts its int page with page +
        // "", so page 2 is sent as "2".
        reqBody.setPageNo(pageNo);
        req.setBody(reqBody);
        getModel().carItem(req, new ResultCallBack<CarManageBean>() {

            @Override
            public void onSuccess(CarManageBean t) {
                getView().onSuccessItem(t);
            }

            @Override
            public void onError(String msg) {
                getView().onFailItem(msg);
            }
        });
    }

    @Override
    public void deleteCar(String idCar) {
        ReqCarHeadsModel req = new ReqCarHeadsModel();
        ReqCarHeadsModel.ReqBody reqBody = new ReqCarHeadsModel.ReqBody();
        // Only the id is set; the plate and phone fields of the body are left unset.
        reqBody.setId(idCar);
        req.setBody(reqBody);
        getModel().deleteCar(req, new ResultCallBack() {

            @Override
            public void onSuccess(Object t) {
                // The response body is dropped. The view reacts by refreshing the list, which then
                // no longer contains the deleted vehicle.
                getView().onSucessDelete();
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });

    }
}
