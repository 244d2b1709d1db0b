/*
 * Shows the add-water-meter screen from activity_water_add with a titled bar whose left image
 * closes the activity; it loads no data and declares no presenter.
 */
package com.app.longguan.property.activity.main.water;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;

public class WaterAddActivity extends BaseMvpActivity {
    @Override
    protected void initView() {
        setBarTile("添加水表");
        setBarLeftImage(view -> finish());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_add;
    }
}
