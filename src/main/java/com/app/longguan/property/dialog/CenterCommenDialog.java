package com.app.longguan.property.dialog;

import android.view.Gravity;

import com.app.longguan.property.R;
import com.app.longguan.property.base.dialog.BaseDialog;

/**
 * Centred prompt with a title, an action and a close button (tv_title, tv_submit, img_delete).
 */
public class CenterCommenDialog extends BaseDialog {

    /**
     * This passes no arguments, so a recreated dialog starts the same as a new one.
     */
    public static CenterCommenDialog newInstance() {
        return new CenterCommenDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_center_commen;
    }

    /**
     * The width is four fifths of the screen, rounded down by integer division. A 1080 px screen
     * gives 864 px.
     */
    @Override
    public void setConfig() {
        // Shown in the centre.
        setWindow(Gravity.CENTER, getResources().getDisplayMetrics().widthPixels * 4 / 5);
    }
}
