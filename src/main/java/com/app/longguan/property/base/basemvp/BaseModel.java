package com.app.longguan.property.base.basemvp;

/**
 * Superclass of the models; a presenter creates its model by reflection.
 */
public class BaseModel {
}
