/*
 * Presenter contract: the base activity calls attach on injection and detach in onDestroy.
 */
package com.app.longguan.property.base.basemvp;

public interface BasePresenter {

    void attach(BaseView view);

    void detach();
}
