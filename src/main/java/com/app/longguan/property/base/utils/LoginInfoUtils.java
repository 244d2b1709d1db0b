/*
 * Reads and writes cached session and configuration objects through CacheUtils under fixed string
 * keys, and falls back to null, "", a placeholder or a default colour when an entry is absent.
 * Only LOGIN_INFO and ACCESS_TOKEN are written here; CONFIG_INFO, ESTATE_INFO and CONFIG_ME are
 * only read. The user getters all go through getLoginInfo, so saveLoginInfo must run first for
 * them to return data. Each call does a new cache lookup, so a value reflects the entry at that
 * moment. A cached object of another class makes the cast throw ClassCastException.
 */
package com.app.longguan.property.base.utils;

import com.app.longguan.property.bean.LoginInfoBean;
import com.app.longguan.property.bean.ThemeConfigBean;
import com.app.longguan.property.bean.me.MeShowPageBean;
import com.app.longguan.property.bean.mian.EstateBean;

import java.util.UUID;

/**
 * @description 存取一、默认主题色 二、用户 ID 三、昵称 四地址
 * 保存缓存内容
 * 获取缓存内容
 */

public class LoginInfoUtils {

    /**
     * 获取小程序主题配置信息
     *
     * @return ThemeConfigBean
     */
    public static ThemeConfigBean getThemeConfig() {
        ThemeConfigBean themeConfig = (ThemeConfigBean) CacheUtils.newInstance().getAsObject("CONFIG_INFO");
        if (themeConfig != null) {
            return themeConfig;
        }
        return null;
    }

    /**
     * 获取小程序协议信息
     *
     * @return ThemeConfigBean.DataBean.AgreeBean
     */
    public static ThemeConfigBean.DataBean.AgreeBean getAgree() {
        // Returns null when either the config or its data part is missing, so callers must check
        // before reading the agreement.
        ThemeConfigBean themeConfig = (ThemeConfigBean) CacheUtils.newInstance().getAsObject("CONFIG_INFO");
        if (themeConfig != null) {
            ThemeConfigBean.DataBean data = themeConfig.getData();
            if (data != null) {
                return data.getAgree();
            }
        }
        return null;
    }

    /**
     * 获取小程序主题配置色
     */
    public static String getThemeColor() {
        // Walks config, data, theme and mainColor; a null at any step leads to the fixed default
        // below.
        ThemeConfigBean themeConfig = (ThemeConfigBean) CacheUtils.newInstance().getAsObject("CONFIG_INFO");
        if (themeConfig != null) {
            ThemeConfigBean.DataBean dataBean = themeConfig.getData();
            if (dataBean != null) {
                ThemeConfigBean.DataBean.ThemeBean themeBean = dataBean.getTheme();
                if (themeBean != null) {
                    if (themeBean.getMainColor() != null) {
                        return themeBean.getMainColor();
                    }
                }
            }
        }
        // This string is meant for StyleUtils.parseColor, so it must stay in a form
        // Color.parseColor accepts.
        return "#ffff8722";
    }

    /**
     * 获取用户登录信息
     *
     * @return DataBean
     */
    public static LoginInfoBean.DataBean getLoginInfo(int... ii) {
        // Null here means no login object was cached under LOGIN_INFO, and every user getter below
        // passes that null on.
        LoginInfoBean.DataBean loginInfo = (LoginInfoBean.DataBean) CacheUtils.newInstance().getAsObject("LOGIN_INFO");
        if (loginInfo != null)
            return loginInfo;
        return null;
    }

    /**---------------------------- 存取分割线 -------------------------------------*/

    /**
     * 存储用户登录信息
     */
    public static void saveLoginInfo(LoginInfoBean.DataBean dataBean) {
        // Overwrites any previous login object; a later getLoginInfo returns whatever was stored
        // last.
        CacheUtils.newInstance().put("LOGIN_INFO", dataBean);
    }

    /**
     * 获取头像信息
     */
    public static String getUserHead() {
        LoginInfoBean.DataBean loginInfo = getLoginInfo(1);
        if (loginInfo != null) {
            return loginInfo.getAvatar();
        }
        return null;
    }

    /**
     * 获取用户名信息
     */
    public static String getUserName() {
        LoginInfoBean.DataBean loginInfo = getLoginInfo(1);
        if (loginInfo != null) {
            return loginInfo.getUserName();
        }
        return null;
    }

    /**
     * 获取用户简介信息
     */
    public static String getUserProfile() {
        LoginInfoBean.DataBean loginInfo = getLoginInfo(1);
        if (loginInfo != null) {
            return loginInfo.getProfile();
        }
        return null;
    }

    /**
     * 获取用户昵称信息
     */
    public static String getUserNick() {
        LoginInfoBean.DataBean loginInfo = getLoginInfo(1);
        if (loginInfo != null) {
            return loginInfo.getNickName();
        }
        // Unlike the other user getters, this returns a display placeholder instead of null when
        // no one is logged in.
        return "未登录";
    }

    /**
     * 获取 accessToken 信息
     */
    public static String getAccessToken() {
        // The access token is kept under its own key, apart from the login object, so it can exist
        // with or without LOGIN_INFO.
        String accessToken = CacheUtils.newInstance().getAsString("ACCESS_TOKEN");
        if (accessToken != null) {
            return accessToken;
        }
        // An empty string rather than null, so callers can append it without a null check.
        return "";
    }

    public static void saveAccessToken(String accessToken){
        CacheUtils.newInstance().put("ACCESS_TOKEN", accessToken);
    }

    /**
     * 获取 authToken 信息
     */
    public static String getAuthToken() {
        // Unlike the access token, the auth token is read from inside the cached login object.
        LoginInfoBean.DataBean loginInfo = getLoginInfo(1);
        if (loginInfo != null) {
            return loginInfo.getAuthToken();
        }
        return null;
    }


    /**--------------------------------------------从缓存中获取信息的分割线----------------------------------------------*/

    /**
     * 获取 estateId 信息
     */
    public static String getEstateId() {
        // The estate getters read the same ESTATE_INFO object; each getter fetches it again, so
        // two calls can return fields from different saves.
        EstateBean.DataBean estateBean = (EstateBean.DataBean) CacheUtils.newInstance().getAsObject("ESTATE_INFO");
        if (estateBean != null) {
            return estateBean.getEstateId();
        }
        return null;
    }

    /**
     * 获取 houseId 信息
     */
    public static String getHouseId() {
        EstateBean.DataBean estateBean = (EstateBean.DataBean) CacheUtils.newInstance().getAsObject("ESTATE_INFO");
        if (estateBean != null) {
            // The house id is the bean's own id field, not a separate house field.
            return estateBean.getId();
        }
        return null;
    }

    /**
     * 获取 houseName 信息
     */
    public static String getHouseName() {
        EstateBean.DataBean estateBean = (EstateBean.DataBean) CacheUtils.newInstance().getAsObject("ESTATE_INFO");
        if (estateBean != null) {
            return estateBean.getHouseName();
        }
        return null;
    }

    /**
     * 获取 estateName 信息
     */
    public static String getEstateName() {
        EstateBean.DataBean estateBean = (EstateBean.DataBean) CacheUtils.newInstance().getAsObject("ESTATE_INFO");
        if (estateBean != null) {
            return estateBean.getEstateName();
        }
        return null;
    }

    /**
     * 获取随机的 noncestr
     */
    public static String getNonceStr() {

        // A random 36-character UUID such as 8-4-4-4-12 hex groups with hyphens; each call returns
        // a new value.
        return UUID.randomUUID().toString();
    }

    /**
     * 判断缓存中是否有用户的登录信息（登录状态）
     */
    public static boolean getLoginState() {
        // True whenever any login object is cached; the tokens inside it are not checked.
        LoginInfoBean.DataBean loginInfo = getLoginInfo(1);
        if (loginInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * 从缓存中获取 "我的" 首页的配置信息
     */
    public static MeShowPageBean getMeConfig() {
        MeShowPageBean meShowPageBean = (MeShowPageBean) CacheUtils.newInstance().getAsObject("CONFIG_ME");
        if (meShowPageBean != null) {
            return meShowPageBean;
        }
        return null;
    }
}
