/*
 * Reads the cached login-theme configuration and pulls display settings from it: the bottom tab
 * bar list and the main theme color. Each getter reads the cache again and walks config, data and
 * item in turn, stopping at the first null.
 */
package com.app.longguan.property.uitil;

import com.app.longguan.property.Constants;
import com.app.longguan.property.base.utils.CacheUtils;
import com.app.longguan.property.bean.AppLoginConfigBean;

import java.util.ArrayList;

public class ConfigUtils {

    /**
     * 底部导航配置
     */
    public static ArrayList<AppLoginConfigBean.DataBean.ItemBean.MainTabbarsBean> getMaintabbar() {
        AppLoginConfigBean loginConfig = (AppLoginConfigBean) CacheUtils.newInstance().getAsObject(Constants.CONFIG_LOGIN_THEME);
        if (loginConfig != null) {
            AppLoginConfigBean.DataBean data = loginConfig.getData();
            if (data != null) {
                AppLoginConfigBean.DataBean.ItemBean item = data.getItem();
                if (item != null) {
                    return item.getMainTabbars();
                }
            }
        }
        // Null when the config, its data or its item is absent, so callers must check before using
        // the tab list.
        return null;
    }

    /**
     * 主题颜色,未配置时使用默认色
     */
    public static String getMainColor() {
        AppLoginConfigBean loginConfig = (AppLoginConfigBean) CacheUtils.newInstance().getAsObject(Constants.CONFIG_LOGIN_THEME);
        if (loginConfig != null) {
            AppLoginConfigBean.DataBean data = loginConfig.getData();
            if (data != null) {
                AppLoginConfigBean.DataBean.ItemBean item = data.getItem();
                if (item != null && item.getMainColor() != null) {
                    return item.getMainColor();
                }
            }
        }
        // Default color applies when config, data, item or its color is missing.
        return "#ff8722";
    }


}
