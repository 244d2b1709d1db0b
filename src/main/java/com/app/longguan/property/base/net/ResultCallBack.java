/*
 * Generic callback interface delivering data of any type, or error text.
 */
package com.app.longguan.property.base.net;

/**
 * 数据请求回调
 * @param <T>
 */
public interface ResultCallBack<T> {

    void onSuccess(T data);

    void onError(String err);
}
