/*
 * Turns an estate id and a page into a vote-list request, sends it through the model, and forwards
 * the VoteBean or the error text to the view.
 */
package com.app.longguan.property.activity.main.vote;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.VoteBean;
import com.app.longguan.property.headmodel.main.ReqVoteHeadsModel;

public class VotePresenter extends BaseAbstactPresenter<VoteManagerContract.VoteView, VoteModel>
        implements VoteManagerContract.VotePresenter {
    @Override
    public void voteList(String pubEstateId, String page) {
        ReqVoteHeadsModel reqVoteHeadsModel = new ReqVoteHeadsModel();
        // Only a signature is added here, with no auth token as the vote submission request has,
        // and the page and estate id go into the body as given.
        reqVoteHeadsModel.setSign().setBody(new ReqVoteHeadsModel.ReqBoy().setPage(page).setPubEstateId(pubEstateId));
        getModel().voteList(reqVoteHeadsModel, new ResultCallBack<VoteBean>() {
            @Override
            public void onSuccess(VoteBean voteBean) {
                getView().onVoteListSuccess(voteBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);

            }
        });
    }
}
