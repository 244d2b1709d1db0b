package com.app.longguan.property.dialog;

import android.view.Gravity;

import com.app.longguan.property.R;
import com.app.longguan.property.base.dialog.BaseDialog;

/**
 * Centred first-launch consent to the agreement and privacy policy (tv_content, tv_cancel, tv_ok).
 */
public class XiYiDialog extends BaseDialog {

    /**
     * The framework recreates it through the no-argument constructor. setCancelable is saved with
     * the fragment, so the setting survives that.
     */
    public static XiYiDialog newInstance() {
        XiYiDialog dialog = new XiYiDialog();
        // Back and outside taps do not close it: the user agrees or declines.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_xiyi;
    }

    /**
     * The width is four fifths of the screen. A 720 px screen gives 576 px.
     */
    @Override
    public void setConfig() {
        // Shown in the centre.
        setWindow(Gravity.CENTER, getResources().getDisplayMetrics().widthPixels * 4 / 5);
    }
}
