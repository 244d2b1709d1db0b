/*
 * Callback contract for typed responses: success object or error text.
 */
package com.app.longguan.property.base.net;

public interface CallBackImp<T extends BaseResponse>{
    void onSuccess(T result);
    void onError(String errMsg);
}
