/*
 * Serializable holder of a page's bar title, title, hint, tips and an int type. Because it is
 * Serializable, it can be put into an Intent extra. Each setter returns this, so a caller can
 * build one in a single chained expression.
 */
package com.app.longguan.property.commenmodel;

import java.io.Serializable;

public class PageJumpBean implements Serializable {

    private String barTitle;
    private String title;
    private String hint;
    private String tips;
    /**
     * Defaults to 0 until setType is called; the other fields default to null.
     */
    private int type;

    public PageJumpBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getBarTitle() {
        return barTitle;
    }

    public PageJumpBean setBarTitle(String barTitle) {
        this.barTitle = barTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PageJumpBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public PageJumpBean setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public String getTips() {
        return tips;
    }

    public PageJumpBean setTips(String tips) {
        this.tips = tips;
        return this;
    }
}
