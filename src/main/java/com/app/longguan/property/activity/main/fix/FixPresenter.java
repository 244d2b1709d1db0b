/*
 * Turns the repair form fields into a signed ReqFixHeadsModel and sends it through FixModel. The
 * result goes back to the view: success as onSuccessSubmit, errors as onFail with the message.
 */
package com.app.longguan.property.activity.main.fix;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqFixHeadsModel;

public class FixPresenter extends BaseAbstactPresenter<FixMangeContract.FixView, FixModel>
        implements FixMangeContract.FixPresenter {


    @Override
    public void fixSubmit(String bugDescription, String estateId, String estateName, String happenAddress, String bugImgs) {
        ReqFixHeadsModel mReqHeadsModel = new ReqFixHeadsModel();
        // The sign is set on the request, and the body carries each form field, including the
        // image URL passed in as bugImgs.
        mReqHeadsModel.setSign()
                .setBody(new ReqFixHeadsModel.ReqBody().setBugDescription(bugDescription).setEstateId(estateId).setEstateName(estateName).setHappenAddress(happenAddress).setBugImgs(bugImgs));
        getModel().fixSubmit(mReqHeadsModel, new ResultCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The response body is not inspected; any success callback counts as an accepted
                // report.
                getView().onSuccessSubmit();

            }

            @Override
            public void onError(String errorMsg) {
                getView().onFail(errorMsg);
            }
        });
    }
}
