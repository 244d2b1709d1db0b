/*
 * DataBean groups four independent parts, each read through its own getter. A part the response
 * leaves out stays null, so callers check it before going deeper, for example getTheme() before
 * getMainColor().
 */
package com.app.longguan.property.bean;

import com.app.longguan.property.base.net.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Start-up configuration (appConfigAndTheme): anonymous access token, agreement, theme colour and
 * third-party logins on offer. Cached whole, so every nested class is Serializable too.
 */
public class ThemeConfigBean extends BaseResponse<ThemeConfigBean.DataBean> implements Serializable {

    public static class DataBean implements Serializable {

        private String accessToken;
        private AgreeBean agree;
        private ThemeBean theme;
        /**
         * An ArrayList, which is itself Serializable, so the list stays cacheable with the rest;
         * each entry exposes only a title.
         */
        private ArrayList<OpenAuthBean> openAuth;

        public String getAccessToken() {
            return accessToken;
        }

        public AgreeBean getAgree() {
            return agree;
        }

        public ThemeBean getTheme() {
            return theme;
        }

        public ArrayList<OpenAuthBean> getOpenAuth() {
            return openAuth;
        }

        /**
         * url is kept as text, and nothing here checks its form.
         */
        public static class AgreeBean implements Serializable {

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * This mainColor is separate from the one in AppLoginConfigBean's item; the two classes
         * share no code.
         */
        public static class ThemeBean implements Serializable {

            private String mainColor;

            public String getMainColor() {
                return mainColor;
            }
        }

        public static class OpenAuthBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
