/*
 * One page of the order screen's pager that fills a vertical RecyclerView with two fixed string
 * entries, using the adapter_oreder_all row layout. newInstance attaches an empty argument Bundle,
 * and the base fragment takes the layout from getLayoutId and hands the inflated view to
 * initViews. lazyLoadData and initMvpData have empty bodies, so nothing is fetched.
 */
package com.app.longguan.property.activity.me.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;

import java.util.ArrayList;

public class FiveOrderFragment extends BaseMVPFragment {


    private RecyclerView recyOrder;

    public static FiveOrderFragment newInstance() {
        Bundle args = new Bundle();
        FiveOrderFragment fragment = new FiveOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_five;
    }

    @Override
    public void initViews(View mContentView) {
        recyOrder = mContentView.findViewById(R.id.recy_order);
        // Vertical and not reversed, so rows stack top to bottom in list order.
        recyOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ArrayList list = new ArrayList<String>();
        list.add("sas");
        list.add("sas");

        // Because onBindViewHolder is overridden with an empty body, the base adapter's own
        // onBindViewHolder does not run for these rows, and each of the two rows shows its layout
        // exactly as inflated.
        recyOrder.setAdapter(new BaseRcyAdapter(list,R.layout.adapter_oreder_all) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {

            }

            // items are left unbound
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initMvpData(@Nullable Bundle savedInstanceState) {

    }
}
