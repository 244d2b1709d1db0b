/*
 * Shows a screen titled "临时停车" with the activity_tem_car layout. The bar's left image closes it,
 * and initData loads nothing, so the layout alone decides what appears.
 */
package com.app.longguan.property.activity.main.car;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;

public class TemCarActivity extends BaseMvpActivity {
    @Override
    protected void initView() {
        setBarTile("临时停车");
        setBarLeftImage(v->{
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tem_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
