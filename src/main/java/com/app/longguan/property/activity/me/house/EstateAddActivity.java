/*
 * Shows the activity_estate_add layout under the title 添加房屋, with a back button that finishes the
 * activity. It loads no data and handles no input.
 */
package com.app.longguan.property.activity.me.house;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;

public class EstateAddActivity extends BaseMvpActivity {


    @Override
    protected void initView() {
        setBarTile("添加房屋");
        setBarLeftImage(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estate_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
