/*
 * Declares the three MVP roles for the home-inspection screens. The presenter methods take plain
 * strings and build a ReqHouseHoldHeadsModel. The model methods send that request and report back
 * through a ResultCallBack. The presenter then maps each result onto one of the view methods
 * below.
 */
package com.app.longguan.property.activity.main.household;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.mian.HouseDetailBean;
import com.app.longguan.property.bean.mian.HouseHoldBean;
import com.app.longguan.property.headmodel.main.ReqHouseHoldHeadsModel;

public interface HouseHoldManageContract {

    interface HouseHoldView extends BaseView {

        /**
         * 入户检修分类以及入户检修项
         *
         * @param bean
         */
        void onSuccessItem(HouseHoldBean bean);

        /**
         * HouseHoldPresenter routes a failed category request here.
         */
        void onFailItem(String message);

        /**
         * HouseHoldPresenter routes a failed detail request here.
         */
        void onFail(String message);

        /**
         * 入户检修详情
         *
         * @param bean
         */
        void houseDetail(HouseDetailBean bean);

    }

    /**
     * Both calls return at once. Each result arrives later through the callback, as either a
     * success bean or an error message.
     */
    interface HouseHoldModel {
        /**
         * 入户检修分类以及入户检修项
         *
         * @param model
         * @param callBack
         */
        void fixHouse(ReqHouseHoldHeadsModel model, ResultCallBack callBack);

        /**
         * 入户检修详情
         *
         * @param model
         * @param callBack
         */
        void houseDetail(ReqHouseHoldHeadsModel model, ResultCallBack callBack);
    }

    /**
     * Callers pass raw ids and page numbers as strings. The presenter wraps them into request
     * bodies.
     */
    interface HouseHoldPresenter extends BasePresenter {

        /**
         * 入户检修分类以及入户检修项
         *
         * @param pageNo
         * @param estateId
         */
        void fixHouse(String pageNo, String estateId);

        /**
         * 入户检修详情
         *
         * @param estateId
         * @param id
         */
        void houseDetail(String estateId, String id);

    }
}
