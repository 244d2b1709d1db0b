package com.app.longguan.property.bean.commenbean;

import java.io.Serializable;

/**
 * What a web page screen shows (Intent extra): type, title and url. Setters return this so calls can
 * be chained.
 */
public class WebViewBean implements Serializable {

    /**
     * Stays 0 when never set, and title and url stay null, so set each before the bean goes into
     * an Intent.
     */
    private int type;
    private String title;
    private String url;

    public int getType() {
        return type;
    }

    public WebViewBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WebViewBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WebViewBean setUrl(String url) {
        this.url = url;
        return this;
    }
}
