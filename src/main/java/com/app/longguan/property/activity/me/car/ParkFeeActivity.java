/*
 * Shows parking fee items in a two-column grid using the adapter_park_fee layout. The items come
 * from a list built in initView, not from a request, and there is no presenter. The title bar's
 * left image closes the screen.
 */
package com.app.longguan.property.activity.me.car;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;

import java.util.ArrayList;

public class ParkFeeActivity extends BaseMvpActivity {

    private RecyclerView rcyPark;
    private TextView tvAddCar;

    @Override
    protected void initView() {
        setBarTile("祥和嘉苑");
        setBarLeftImage(v->{
            finish();
        });
        rcyPark = findViewById(R.id.rcy_park);
        tvAddCar = findViewById(R.id.tv_add_car);
        rcyPark.setLayoutManager(new GridLayoutManager(mContext,2));
        // The grid gets one cell per list entry, so these two entries fill a single row of two
        // columns.
        ArrayList list = new ArrayList();
        list.add("ss");list.add("s");
        rcyPark.setAdapter(new BaseRcyAdapter(list,R.layout.adapter_park_fee) {

            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_park_fee;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
