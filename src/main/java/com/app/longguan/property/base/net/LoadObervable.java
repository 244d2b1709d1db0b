/*
 * Declares an empty class with no fields or methods.
 */
package com.app.longguan.property.base.net;

public class LoadObervable {

}
