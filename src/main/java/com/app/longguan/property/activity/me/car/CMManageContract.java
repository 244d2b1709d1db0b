/*
 * Defines the vehicle-list contract. The model fetches one page of vehicles or deletes one by id.
 * The view gets separate callbacks for list results (onSuccessItem, onFailItem) and delete results
 * (onSucessDelete, onFail), so a failed page load and a failed delete are handled differently.
 */
package com.app.longguan.property.activity.me.car;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.bean.me.CarManageBean;
import com.app.longguan.property.headmodel.ReqPageHeadsModel;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

public interface CMManageContract {
    interface  CMModel{
        void carItem(ReqPageHeadsModel reqPageHeadsModel, ResultCallBack resultCallBack);
        void deleteCar(ReqCarHeadsModel reqCarHeadsModel, ResultCallBack resultCallBack);
    }
    interface  CMView extends BaseView {
        public  void  onFail(String msg);
        public  void  onFailItem(String msg);
        public  void  onSuccessItem(CarManageBean msg);
        public  void  onSucessDelete();
    }
    interface  CMPresenter extends BasePresenter{
        void  carItem(String pageNo);
        void deleteCar(String idCar);
    }
}
