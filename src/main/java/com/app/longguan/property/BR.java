/*
 * Declares one integer id, _all, set to 0, for data-binding lookups.
 */
package com.app.longguan.property;

public class BR {
  public static final int _all = 0;
}
