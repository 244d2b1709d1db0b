package com.app.longguan.property.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import com.app.longguan.property.R;
import com.app.longguan.property.base.dialog.BaseDialog;

/**
 * Bottom sheet to take a photo or pick one from the album (tv_photo, tv_ph_select, tv_cancel).
 */
public class PhotoDialog extends BaseDialog {

    /**
     * The dialog only starts nothing itself. The caller handles the three buttons.
     */
    public static PhotoDialog newInstance() {
        return new PhotoDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo;
    }

    @Override
    public void setConfig() {
        // Shown at the bottom, full width.
        setWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
