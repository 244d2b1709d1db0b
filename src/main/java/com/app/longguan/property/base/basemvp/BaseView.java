package com.app.longguan.property.base.basemvp;

/**
 * Marker of the screens a presenter reports to.
 */
public interface BaseView {
}
