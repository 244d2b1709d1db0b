/*
 * Declares the roles of the vote-list screen: a model that fetches one page of votes, a presenter
 * that takes an estate id and a page number as strings, and a view that receives either a VoteBean
 * or an error message.
 */
package com.app.longguan.property.activity.main.vote;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.VoteBean;
import com.app.longguan.property.headmodel.main.ReqVoteHeadsModel;

public interface VoteManagerContract {
    interface VoteModel {
        void voteList(ReqVoteHeadsModel reqVoteHeadsModel, ResultCallBack resultCallBack);
    }

    interface VotePresenter extends BasePresenter {
        void voteList(String pubEstateId, String page);
    }

    interface VoteView extends BaseView {
        void onVoteListSuccess(VoteBean voteBean);

        void onFail(String msg);
    }

}
