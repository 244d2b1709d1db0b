/*
 * Turns the view's page, estate id and id strings into a signed ReqNoticeHeadsModel. It passes
 * that request to EstateNoticeModel and routes the outcome back to the view, sending success to
 * onSuccessNotice and errors to onFail. The presenter itself keeps no paging state; the view owns
 * the page counter.
 */
package com.app.longguan.property.activity.main.notice;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.EstateNoticeBean;
import com.app.longguan.property.headmodel.main.ReqNoticeHeadsModel;

public class EstateNoticePresenter extends BaseAbstactPresenter<EstateNoticeManangeContract.EsateNoticeView, EstateNoticeModel> implements EstateNoticeManangeContract.EstateNoticePresenter {

    /**
     * 小区公告
     *
     * @param pageNo
     * @param estateId
     * @param id
     */
    @Override
    public void estateNotice(String pageNo, String estateId, String id) {
        ReqNoticeHeadsModel model = new ReqNoticeHeadsModel();
        // setSign returns the same request object, so the body with the page number and the estate
        // and id condition is set on it within one chain.
        model.setSign().
                setBody(new ReqNoticeHeadsModel.ReqBody().setPageNo(pageNo).
                        setCondition((new ReqNoticeHeadsModel.Condition().setEstateId(estateId).setId(id))));

        getModel().estateNotice(model, new ResultCallBack<EstateNoticeBean>() {
            @Override
            public void onSuccess(EstateNoticeBean noticeBean) {
                // The bean is passed to the view unchanged; null checks on its data happen in the
                // view.
                getView().onSuccessNotice(noticeBean);
            }

            @Override
            public void onError(String msg) {
                getView().onFail(msg);
            }
        });
    }

}
