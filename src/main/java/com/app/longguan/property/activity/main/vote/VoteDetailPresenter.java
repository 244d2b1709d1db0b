/*
 * Builds a signed vote request that carries an auth token from the screen's inputs, hands it to
 * the model, and turns the reply into a call on the view.
 */
package com.app.longguan.property.activity.main.vote;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqVoteDetailHeadsModel;

public class VoteDetailPresenter extends BaseAbstactPresenter<VoteDetailManageContract.VoteDetailView, VoteDetailModel>
        implements VoteDetailManageContract.VoteDetailPresenter {

    @Override
    public void vote(String userId, String voteId, String assenterVote, String dissenterVote) {
        ReqVoteDetailHeadsModel headsModel = new ReqVoteDetailHeadsModel();
        // All four inputs go into the body without checks; the chain sets the signature and the
        // auth token on the header object before it attaches the body.
        headsModel.setSign().setAuthToken().setBody(new ReqVoteDetailHeadsModel.ReqBody().setUserId(userId)
                .setVoteId(voteId).setAssenterVote(assenterVote).setDissenterVote(dissenterVote));
        getModel().vote(headsModel, new ResultCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The response content is not read, and the view gets a fixed success message
                // instead.
                getView().onVoteSuccess("投票成功");
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });

    }
}
