/*
 * Declares alertUserName, whose body is empty, so calling it has no effect.
 */
package com.app.longguan.property.commenmodel;

public class UserInfoModel {

    public void alertUserName(){

    }
}
