package com.app.longguan.property.bean.me;

/**
 * Plain holder for a resource id and title; setters chain by returning this.
 */
public class TestBean {
    private int resId ;
    private String title ;

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public TestBean setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public TestBean setTitle(String title) {
        this.title = title;
        return this;
    }
}
