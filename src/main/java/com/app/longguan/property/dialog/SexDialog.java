package com.app.longguan.property.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import com.app.longguan.property.R;
import com.app.longguan.property.base.dialog.BaseDialog;

/**
 * Bottom sheet to pick the sex (tv_man, tv_woman, tv_cancel).
 */
public class SexDialog extends BaseDialog {

    /**
     * The caller handles the taps. The dialog holds no choice of its own.
     */
    public static SexDialog newInstance() {
        return new SexDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    public void setConfig() {
        // Shown at the bottom, full width.
        setWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
