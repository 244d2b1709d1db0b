/*
 * First page of the order screen's pager; it only supplies the fragment_order_one layout through
 * getLayoutId. newInstance attaches an empty argument Bundle, and the remaining overrides have
 * empty bodies, so nothing is bound or loaded.
 */
package com.app.longguan.property.activity.me.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;

public class OneOrderFragment extends BaseMVPFragment {


    public static OneOrderFragment newInstance() {
        Bundle args = new Bundle();
        OneOrderFragment fragment = new OneOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_one;
    }

    @Override
    public void initViews(View mContentView) {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initMvpData(@Nullable Bundle savedInstanceState) {

    }
}
