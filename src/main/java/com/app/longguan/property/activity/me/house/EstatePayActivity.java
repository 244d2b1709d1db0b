/*
 * Shows the activity_estate_pay layout with a fixed title and a vertical list built from two
 * hardcoded strings. initData does nothing, so no data is loaded.
 */
package com.app.longguan.property.activity.me.house;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;

import java.util.ArrayList;

public class EstatePayActivity extends BaseMvpActivity {

    private RecyclerView recySstate;
    private TextView tvAddHouse;

    @Override
    protected void initView() {

        recySstate = findViewById(R.id.recy_sstate);
        tvAddHouse = findViewById(R.id.tv_add_house);

        setBarTile("祥和嘉苑");
        setBarLeftImage(v -> finish());
        recySstate.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // The list holds two entries. Both bind methods are empty and write nothing, so the rows
        // keep the adapter_estate_pay layout exactly as it is inflated.
        ArrayList<String> list = new ArrayList();
        list.add("ss");
        list.add("ss");

        recySstate.setAdapter(new BaseRcyAdapter(list, R.layout.adapter_estate_pay) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estate_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
