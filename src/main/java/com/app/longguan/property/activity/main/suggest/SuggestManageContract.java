/*
 * Defines the view, presenter and model roles for the complaint form. The view receives the
 * estate's tag list, a submission success with no payload, or a failure message. The presenter
 * takes an estate id to load tags and, to submit, seven strings: a tag item, joined tag ids and
 * names, the text, the images value, and the estate id and name. The model takes built request
 * objects with a callback.
 */
package com.app.longguan.property.activity.main.suggest;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.SuggestFlowBean;
import com.app.longguan.property.headmodel.main.ReqSuggestHeadsModel;
import com.app.longguan.property.headmodel.main.ReqSuggestSubmitHeadsModel;

public interface SuggestManageContract {
    interface SuggestView extends BaseView {
        void onSuccessLabel(SuggestFlowBean dataBean);
        void onSuccessSubmit();
        void onFail(String errorMessage);
    }

    interface SuggestPresenter extends BasePresenter {
        void suggestFlow(String estateId);
        void suggestSubmit(String customerTagItem, String customerTagId,String customerTagName,
                                              String description,String images,String estateId,String estateName);
    }

    interface SuggestModel {
        void suggestFlow(ReqSuggestHeadsModel reqSuggestHeadsModel, ResultCallBack callBack);
        void suggestSubmit(ReqSuggestSubmitHeadsModel submitHeadsModel, ResultCallBack callBack);
    }
}
