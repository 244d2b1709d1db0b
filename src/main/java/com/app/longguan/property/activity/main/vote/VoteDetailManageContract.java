/*
 * Defines the three roles of the vote-submission screen: a model that sends one vote request and
 * reports through a ResultCallBack, a presenter that takes the vote as four strings, and a view
 * that is told of success or failure by a message.
 */
package com.app.longguan.property.activity.main.vote;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.main.ReqVoteDetailHeadsModel;

public interface VoteDetailManageContract {
    interface VoteDetailModel {
        void vote(ReqVoteDetailHeadsModel reqVoteDetailHeadsModel, ResultCallBack resultCallBack);
    }

    interface VoteDetailPresenter extends BasePresenter {
        void vote(String userId, String voteId, String assenterVote, String dissenterVote);
    }

    interface VoteDetailView extends BaseView {
        void onVoteSuccess(String msg);

        void onFail(String msg);
    }
}
