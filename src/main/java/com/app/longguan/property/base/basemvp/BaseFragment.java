package com.app.longguan.property.base.basemvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.longguan.property.R;
import com.app.longguan.property.base.utils.BarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Base of the pages: wraps the page's layout in the base frame, runs initViews and initData once
 * the view exists, and lazyLoadData once, when the page is first shown.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    /**
     * Page of the list requests, starting at 1; setPageFail puts it back by one when a load-more
     * fails.
     */
    protected int page = 1;
    protected RefreshLayout refresh;

    private View barRoot;
    private TextView tvBarTitle;
    private BaseFrame frame;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData(@Nullable Bundle arg);

    public abstract void lazyLoadData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page's layout goes inside the base frame, so the title bar, state page and refresh
        // ids are found in onViewCreated.
        return BaseFrame.inflate(inflater, getLayoutId(), container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity; null until the view has been created.
        mContext = getActivity();
        barRoot = view.findViewById(R.id.base_title_bar);
        tvBarTitle = view.findViewById(R.id.tv_bar_title);
        // Built before initViews, so toasts, the loading dialog and the refresh listeners work
        // from initViews on.
        frame = new BaseFrame(mContext, view, this::onBaseRefresh, this::onBaseLoadMore);
        // Null when the page's layout has no RefreshLayout with id refresh.
        refresh = frame.refresh;
        initViews(view);
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on resume and on a visibility change, since either can come last; lazyLoaded
        // keeps lazyLoadData to one call.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // getView() can be null because setUserVisibleHint may arrive before the view exists; a
        // page whose hint is never changed loads on its first resume.
        if (!lazyLoaded && getView() != null && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroy() {
        // frame is null if the view was never created; otherwise a loading dialog still showing is
        // dismissed.
        if (frame != null) {
            loadingOnSuccess();
        }
        super.onDestroy();
    }

    protected void onBaseRefresh(RefreshLayout refreshLayout) {
    }

    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
    }

    public Bundle getBundle() {
        return getArguments();
    }

    public void setBarTile(String title) {
        barRoot.setVisibility(View.VISIBLE);
        tvBarTitle.setText(title);
    }

    /**
     * Pushes the page's own header below the status bar.
     */
    public void setBarRelate(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void showBaseToast(String msg) {
        frame.showToast(msg);
    }

    /**
     * Shows the loading dialog; a second call while it shows does nothing.
     */
    public void loadingDialog() {
        frame.showLoading();
    }

    public void loadingOnSuccess() {
        frame.dismissLoading();
    }

    public void loadingSuccess() {
        loadingOnSuccess();
    }

    public void loadingFail(String msg) {
        loadingOnSuccess();
        showBaseToast(msg);
    }

    /**
     * Ends the loading dialog and the refresh or load-more of the list.
     */
    public void setEndLoad() {
        frame.endLoad();
    }

    /**
     * Shows the empty state page in the list's place.
     */
    public void setStatePager() {
        setStatePager(0);
    }

    /**
     * Shows the state page in the list's place: 1 for a failure, any other type for an empty result.
     */
    public void setStatePager(int type) {
        frame.showStatePage(type);
    }

    /**
     * A list request failed: a load-more gives its page back, so the next one asks for it again, and
     * keeps the rows shown, with the message as a toast; a first page shows the failure state page.
     */
    public void setPageFail(String msg) {
        // For example, a failed page 3 sets page back to 2, and a failed page 1 stays 1.
        page = frame.pageFail(page, msg);
    }
}
