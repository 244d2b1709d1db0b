/*
 * Groups the three interfaces behind the owner verification form: the view receives results, the
 * presenter is called with the form's plain values, and the model sends request header objects.
 * Each model method takes a ResultCallBack for its reply, while the view gets one success callback
 * per request plus a shared onFail.
 */
package com.app.longguan.property.activity.me.owner;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.OwnerHouseBean;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqOwnerAuthHeadsModel;

public interface OwnerAuthManageContract {

    interface OwnerAuthModel {

        void familyItem(ReqFamilyHeadsModel reqFamilyHeadsModel, ResultCallBack resultCallBack);

        void addAuth(ReqOwnerAuthHeadsModel reqHead, ResultCallBack callBack);
    }

    interface OwnerAuthView extends BaseView {

        void onFail(String msg);

        void onSuccessItem(OwnerHouseBean bean);

        void onSucessAuth();
    }

    interface OwnerAuthPresenter extends BasePresenter {

        void familyItem();

        /**
         * OwnerAuthActivity passes its values in this order: applicant name, owner name, phone, ID
         * number, address, house id.
         */
        void addAuth(String sqName, String cqName, String tel, String cqNumer, String address,String houseId);
    }
}
