package com.app.longguan.property.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import com.app.longguan.property.R;
import com.app.longguan.property.base.dialog.BaseDialog;

/**
 * Bottom sheet listing the houses to pick from (rcy_item, filled by the caller).
 */
public class AddressSelectDialog extends BaseDialog {

    /**
     * The framework recreates the dialog through its no-argument constructor. newInstance passes
     * no arguments, so nothing is lost when that happens.
     */
    public static AddressSelectDialog newInstance() {
        return new AddressSelectDialog();
    }

    @Override
    public int getLayoutId() {
        // The list in this layout stays empty until the caller fills rcy_item.
        return R.layout.dialog_address_select;
    }

    @Override
    public void setConfig() {
        // Shown at the bottom, full width.
        setWindow(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
