/*
 * Builds the house-list request body and routes the model's result to the attached view. Because
 * the model delivers on the main thread, the view callbacks can update the UI.
 */
package com.app.longguan.property.activity.me.house;

import com.app.longguan.property.base.basemvp.BaseAbstactPresenter;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.SelectHouseBean;
import com.app.longguan.property.headmodel.ReqAddressHeadsModel;

public class SelectHousePresenter extends BaseAbstactPresenter<SelectHouseManageContract.SelectHouseView, SelectHouseModel> implements SelectHouseManageContract.SelectHousePresenter
{

    @Override
    public void selectHouse(String estateId, String pageNo)
    {
        ReqAddressHeadsModel mModel = new ReqAddressHeadsModel();
        // Estate id and page number go into the request body through chained setters.
        mModel.setBody(new ReqAddressHeadsModel.ReqBody().setEstateId(estateId).setPageNo(pageNo));
        getModel().selectHouse(mModel, new ResultCallBack<SelectHouseBean>() {
            @Override
            public void onSuccess(SelectHouseBean bean)
            {
                // On success the bean goes to onSucessselect, which resets the list to units.
                getView().onSucessselect(bean);
            }

            @Override
            public void onError(String msg)
            {
                // Failures end in onFail, which closes the loading dialog with LoadingFail.
                getView().onFail(msg);
            }
        });
    }
}
