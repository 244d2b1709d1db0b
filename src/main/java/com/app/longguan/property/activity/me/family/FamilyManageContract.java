/*
 * Declares the three roles of the family screen and how they talk to each other. The view receives
 * results, the presenter turns plain string arguments into request models, and the model sends
 * those requests and reports back through a ResultCallBack. In the presenter, familyItem replies
 * go to onSuccessItem or onFailItem, houseItem replies to onSuccessHouseItem or onFail, and
 * deleteFamily replies to onSucessDelete or onFail.
 */
package com.app.longguan.property.activity.me.family;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.FamilyManageBean;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqFamilyHeadsModel;
import com.app.longguan.property.headmodel.me.ReqHouseHeadsModel;

public interface FamilyManageContract {
    interface FamilyManageView extends BaseView {
        void onSuccessHouseItem(HouseManageBean bean);

        void onFailItem(String message);

        void onSuccessItem(FamilyManageBean bean);

        void onFail(String message);

        void onSucessDelete();
    }

    interface FamilyManagePresenter extends BasePresenter {
        /**
         * All three arguments go into the request body; the activity passes empty strings to fetch
         * every house.
         */
        void familyItem(String houseNumber, String estateId, String houseId);

        void houseItem(String pageNo);

        /**
         * The id is the family member's id, paired with that member's estate and house number.
         */
        void deleteFamily(String id,String estateId,String houseNumber);
    }

    interface FamilyManageModel {
        void houseItem(ReqPageHeadsModel model, ResultCallBack callBack);

        void familyItem(ReqFamilyHeadsModel model, ResultCallBack callBack);

        void deleteFamily(ReqHouseHeadsModel model,ResultCallBack callBack);
    }
}
