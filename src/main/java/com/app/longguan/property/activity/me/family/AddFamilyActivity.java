/*
 * Shows the activity_add_family layout through BaseMvpActivity. Its data and view hooks are empty,
 * so it loads nothing and wires no listeners of its own.
 */
package com.app.longguan.property.activity.me.family;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;

public class AddFamilyActivity extends BaseMvpActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }
}
