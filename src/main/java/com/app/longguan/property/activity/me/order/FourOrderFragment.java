/*
 * Fourth page of the order screen's pager; it only supplies the fragment_order_four layout through
 * getLayoutId. newInstance attaches an empty argument Bundle, and initViews, lazyLoadData and
 * initMvpData have empty bodies, so nothing is bound or loaded.
 */
package com.app.longguan.property.activity.me.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;

public class FourOrderFragment extends BaseMVPFragment {

    public static FourOrderFragment newInstance() {
        Bundle args = new Bundle();
        FourOrderFragment fragment = new FourOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_four;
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
