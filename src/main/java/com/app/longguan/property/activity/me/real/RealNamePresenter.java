/*
 * Turns view input into model requests and routes each reply back to the matching view callback.
 * The recognition calls wrap the image string in a BaseReqHeads body. Submit fills a
 * ReqRealNameHeadsModel.ReqBody from its nine fields. An error from any of the three calls goes to
 * the view's onFail.
 */
package com.app.longguan.property.activity.me.real;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.BaseReqHeads;
import com.app.longguan.property.base.net.BaseResponse;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.RealNameFBean;
import com.app.longguan.property.bean.me.RealNameZBean;
import com.app.longguan.property.headmodel.me.ReqRealNameHeadsModel;

/**
 * <pre>
 *          实名
 * <pre>
 */

public class RealNamePresenter extends BaseAbstactPresenter<RealNameManageContract.RealNameView, RealNameModel> implements RealNameManageContract.RealNamePresenter {
    @Override
    public void realNameZ(String s) {
        BaseReqHeads body = new BaseReqHeads();
        // The string is passed as it is, so the caller must already have added the data URI
        // prefix.
        body.setBody(s);
        getModel().realNameZ(body, new ResultCallBack<RealNameZBean>() {
            @Override
            public void onSuccess(RealNameZBean bean) {
                getView().onSuccessZ(bean);
            }

            @Override
            public void onError(String message) {
                getView().onFail(message);
            }
        });
    }

    @Override
    public void realNameF(String s) {
        BaseReqHeads body = new BaseReqHeads();
        body.setBody(s);
        // Same shape as realNameZ, but replies go to onSuccessF with a RealNameFBean.
        getModel().realNameF(body, new ResultCallBack<RealNameFBean>() {
            @Override
            public void onSuccess(RealNameFBean bean) {
                getView().onSuccessF(bean);
            }

            @Override
            public void onError(String message) {
                getView().onFail(message);
            }
        });
    }

    @Override
    public void submit(String realname, String code, String birthday, String address, String nation, String sex, String issue, String issueDate, String expiryDate) {
        ReqRealNameHeadsModel body = new ReqRealNameHeadsModel();
        ReqRealNameHeadsModel.ReqBody reqBody = new ReqRealNameHeadsModel.ReqBody();
        // Parameter names map onto differently named setters: code goes to setIdcard, issueDate to
        // setIssuedate and expiryDate to setExpirydate.
        reqBody.setRealname(realname).setIdcard(code).setBirthday(birthday).setAddress(address)
                .setNation(nation).setSex(sex).setIssue(issue).setIssuedate(issueDate)
                .setExpirydate(expiryDate);
        body.setBody(reqBody);
        getModel().submit(body, new ResultCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The reply body is ignored; reaching onSuccess is what counts as a completed
                // verification.
                getView().onSuccessSubmit();
            }

            @Override
            public void onError(String message) {
                getView().onFail(message);
            }
        });
    }
}
