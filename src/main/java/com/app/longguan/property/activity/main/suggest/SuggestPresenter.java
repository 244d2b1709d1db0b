/*
 * Builds signed request models for two suggestion calls and relays each server reply to the view.
 * suggestFlow sends only the estate id and hands the returned SuggestFlowBean to onSuccessLabel.
 * suggestSubmit packs every form field into one body and reports success with no data. Both calls
 * follow the same order: create the heads model, call setSign, attach the body, pass it to the
 * model with a callback, and route errors to onFail.
 */
package com.app.longguan.property.activity.main.suggest;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.SuggestFlowBean;
import com.app.longguan.property.headmodel.main.ReqSuggestHeadsModel;
import com.app.longguan.property.headmodel.main.ReqSuggestSubmitHeadsModel;

public class SuggestPresenter extends BaseAbstactPresenter<SuggestManageContract.SuggestView, SuggestModel>
        implements SuggestManageContract.SuggestPresenter {
    @Override
    public void suggestFlow(String estateId) {
        ReqSuggestHeadsModel model = new ReqSuggestHeadsModel();
        model.setSign().setBody(new ReqSuggestHeadsModel.ReqBody().setEstateId(estateId));

        // The callback runs whenever the model finishes the request, and at that point it simply
        // forwards the response or error text to the current view.
        getModel().suggestFlow(model, new ResultCallBack<SuggestFlowBean>() {
            @Override
            public void onSuccess(SuggestFlowBean response) {
                getView().onSuccessLabel(response);
            }

            @Override
            public void onError(String e) {
                getView().onFail(e);
            }
        });
    }

    @Override
    public void suggestSubmit(String title, String tagIds, String tagNames, String description, String Imgs,
                              String estateId, String estateName) {
        ReqSuggestSubmitHeadsModel model = new ReqSuggestSubmitHeadsModel();
        model.setSign().setBody(new ReqSuggestSubmitHeadsModel.ReqBody()
                .setTitle(title).setTagIds(tagIds).setTagNames(tagNames)
                .setDescription(description).setImgs(Imgs).setEstateId(estateId).setEstateName(estateName));
        // The raw callback ignores the reply body, because the view only needs to know that the
        // submit succeeded.
        getModel().suggestSubmit(model, new ResultCallBack() {
            @Override
            public void onSuccess(Object response) {
                getView().onSuccessSubmit();
            }

            @Override
            public void onError(String e) {
                getView().onFail(e);
            }
        });
    }

}
