/*
 * Shows a parking rental page with one action: the pay button opens ParkFeeActivity. No presenter
 * is injected and initData loads nothing, so the page content comes only from its layout.
 */
package com.app.longguan.property.activity.me.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.listener.ViewOnClickListener;

public class CarPayActivity extends BaseMvpActivity {

    private TextView tvPay;

    @Override
    protected void initView() {
        setBarTile("停车租赁");
        setBarLeftImage(v->{
            finish();
        });
        tvPay = findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A plain startActivity with no result expected, so this screen does not change
                // when ParkFeeActivity closes.
                startActivity(new Intent(mContext,ParkFeeActivity.class));

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
