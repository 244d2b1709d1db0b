package com.app.longguan.property.base.dialog;

import android.view.View;

/**
 * Lets the caller bind the dialog's views once they are inflated.
 */
public interface DialogCallBack {

    /**
     * Called with the inflated root and followed at once by initDialogData, each time the view is
     * created.
     */
    void initView(View view);

    void initDialogData();
}
