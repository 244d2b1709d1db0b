/*
 * Declares the three MVP roles for the estate notice list. The presenter accepts plain strings for
 * page, estate id and id; the model takes the assembled request and a callback; the view receives
 * either the parsed EstateNoticeBean or an error message.
 */
package com.app.longguan.property.activity.main.notice;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateNoticeBean;
import com.app.longguan.property.headmodel.main.ReqNoticeHeadsModel;

public interface EstateNoticeManangeContract {

    interface EstateNoticePresenter extends BasePresenter {
        /**
         * 小区公告
         *
         * @param pageNo
         * @param estateId
         * @param id
         */
        void estateNotice(String pageNo, String estateId, String id);
    }

    /**
     * The model receives a fully built request, so request assembly stays in the presenter.
     */
    interface EstateNoticeModel {
        /**
         * 小区公告Model
         *
         * @param headsModel
         * @param resultCallBack
         */
        void estateNotice(ReqNoticeHeadsModel headsModel, ResultCallBack resultCallBack);
    }

    interface EsateNoticeView extends BaseView {

        /**
         * 小区公告
         *
         * @param noticeBean
         */
        void onSuccessNotice(EstateNoticeBean noticeBean);

        /**
         * 失败返回
         *
         * @param msg
         */
        void onFail(String msg);


    }
}
