/*
 * Defines the add/edit-vehicle contract: the presenter takes plate, phone and vehicle id strings,
 * the model sends them as a ReqCarHeadsModel, and the view receives either onSucessAdd or onFail
 * with a message.
 */
package com.app.longguan.property.activity.me.car;

import com.app.longguan.property.base.basemvp.BasePresenter;
import com.app.longguan.property.base.basemvp.BaseView;
import com.app.longguan.property.base.net.ResultCallBack;
import com.app.longguan.property.headmodel.me.ReqCarHeadsModel;

public interface AddCarManageContract {

    interface  AddCarModel{
        void addCar(ReqCarHeadsModel reqCarHeadsModel, ResultCallBack resultCallBack);
    }
    interface  AddCarView extends BaseView {
        public  void  onFail(String msg);
        void  onSucessAdd();
    }
    interface  AddCarPresenter extends BasePresenter{
        void  addCar(String carNum, String tel, String idCar);
    }

}
