/*
 * Shows a tab page that only inflates the fragment_four layout, built on the MVP base fragment,
 * with its lazy-load, view and argument hooks left empty.
 */
package com.app.longguan.property.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;

public class FourFragment extends BaseMVPFragment {

    /**
     * Sets an empty argument Bundle so that getArguments() returns non-null for this page.
     */
    public static FourFragment newInstance(){
        Bundle args = new Bundle();
        FourFragment fragment = new FourFragment();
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
    public void initMvpData(@Nullable Bundle arg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_four;
    }


}
