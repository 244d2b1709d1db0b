/*
 * One static CookieJar returned by initCookies, so every client using it shares the same cookies
 * for the life of the process; they are kept per host, in memory only.
 */
package com.app.longguan.property.base.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 整个应用共用一个 CookieJar（每次请求都会新建 OkHttpClient），按 host 保存服务器设置的 cookie。
 */
public class MyCookieManger {

    private static final CookieJar cookieJar = new CookieJar() {

        private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

        // Synchronized because clients on different threads share this store.
        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Old cookies survive unless a new one has the same name: old a and b with a new b
            // gives a and the new b.
            List<Cookie> kept = new ArrayList<>();
            List<Cookie> old = cookieStore.get(url.host());
            if (old != null) {
                for (Cookie cookie : old) {
                    boolean replaced = false;
                    for (Cookie newCookie : cookies) {
                        replaced |= newCookie.name().equals(cookie.name());
                    }
                    if (!replaced) {
                        kept.add(cookie);
                    }
                }
            }
            for (Cookie cookie : cookies) {
                // An already expired new cookie is dropped after displacing its namesake, so a
                // server that expires a cookie removes it.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    kept.add(cookie);
                }
            }
            cookieStore.put(url.host(), kept);
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> cookies = cookieStore.get(url.host());
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    // Expired cookies are filtered here but stay in the store; matches checks
                    // domain, path and the secure flag.
                    if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    };

    public static CookieJar initCookies() {
        return cookieJar;
    }
}
