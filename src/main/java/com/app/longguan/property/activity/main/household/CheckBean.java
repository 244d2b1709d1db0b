package com.app.longguan.property.activity.main.household;

/**
 * An item checked on the household repair screen, keyed by its category id.
 */
public class CheckBean {
}
