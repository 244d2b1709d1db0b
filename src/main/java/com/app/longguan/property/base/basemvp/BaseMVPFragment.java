package com.app.longguan.property.base.basemvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Base of the pages with presenters: they are created and attached before the view is built, and
 * detached on destroy.
 */
public abstract class BaseMVPFragment extends BaseFragment implements BaseView {

    private List<BasePresenter> presenters;

    public abstract void initMvpData(@Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, before onCreateView, so the presenters exist when initViews and
        // initMvpData run.
        presenters = BaseMvpActivity.injectPresenters(this);
    }

    @Override
    public void initData(@Nullable Bundle arg) {
        initMvpData(arg);
    }

    @Override
    public void onDestroy() {
        // Each presenter is detached before the fragment itself is destroyed.
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
