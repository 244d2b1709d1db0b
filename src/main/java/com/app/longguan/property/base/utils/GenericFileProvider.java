/*
 * Empty subclass of the androidx FileProvider; all of its behaviour comes from the parent class.
 */
package com.app.longguan.property.base.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
