/*
 * Shows a tab page that only inflates the fragment_two layout, built on the plain base fragment,
 * with its lazy-load, view and data hooks left empty.
 */
package com.app.longguan.property.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseFragment;

public class TwoFragment extends BaseFragment {

    /**
     * Sets an empty argument Bundle so that getArguments() returns non-null for this page.
     */
    public static TwoFragment newInstance(){
        Bundle args = new Bundle();
        TwoFragment fragment = new TwoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initData(@Nullable Bundle arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two;
    }
}
