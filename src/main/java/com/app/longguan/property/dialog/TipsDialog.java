/*
 * Dialog that inflates dialog_tips through getLayoutId and applies no further setup in setConfig.
 */
package com.app.longguan.property.dialog;

import com.app.longguan.property.R;
import com.app.longguan.property.base.dialog.BaseDialog;

public class TipsDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    public void setConfig() {

    }

}
