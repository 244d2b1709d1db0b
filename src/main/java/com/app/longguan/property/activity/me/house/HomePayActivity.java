/*
 * Shows the residential property-fee screen, where the pay button opens WaterMeterActivity.
 * initView sets the title and back button and binds the button; initData does nothing.
 */
package com.app.longguan.property.activity.me.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.main.water.WaterMeterActivity;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.listener.ViewOnClickListener;

public class HomePayActivity extends BaseMvpActivity {

    private TextView tvPay;

    @Override
    protected void initView() {

        setBarTile("住宅物业费");
        setBarLeftImage(v -> finish());

        tvPay = findViewById(R.id.tv_pay);

        // The intent carries no extras, so WaterMeterActivity gets no house or fee data from this
        // screen.
        tvPay.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, WaterMeterActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
