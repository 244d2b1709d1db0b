/*
 * Base URL read once, at class load, from the system property property.api, else a local default.
 */
package com.app.longguan.property.base.net;

/**
 * 服务器地址：读取设置 property.api（系统属性）。
 */
public class ApiService {

    public static final String BASE_API = System.getProperty("property.api", "http://127.0.0.1:18080/");

    public static final String BASE_PAY_API = BASE_API;
}
