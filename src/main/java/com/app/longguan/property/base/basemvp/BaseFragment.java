package com.app.longguan.property.base.basemvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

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
    protected int page = 1;
    protected RefreshLayout refresh;

    private View barRoot;
    private TextView tvBarTitle;
    private TextView statePage;
    private Dialog loading;
    private Toast toast;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData(@Nullable Bundle arg);

    public abstract void lazyLoadData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frame = inflater.inflate(R.layout.base_activity, container, false);
        inflater.inflate(getLayoutId(), (ViewGroup) frame.findViewById(R.id.base_content), true);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        barRoot = view.findViewById(R.id.base_title_bar);
        tvBarTitle = view.findViewById(R.id.tv_bar_title);
        statePage = view.findViewById(R.id.base_state_page);
        View refreshView = view.findViewById(R.id.refresh);
        if (refreshView instanceof RefreshLayout) {
            refresh = (RefreshLayout) refreshView;
            refresh.setOnRefreshListener(refreshLayout -> {
                refreshLayout.setNoMoreData(false);
                statePage.setVisibility(View.GONE);
                onBaseRefresh(refreshLayout);
            });
            refresh.setOnLoadMoreListener(this::onBaseLoadMore);
        }
        initViews(view);
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (!lazyLoaded && getView() != null && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroy() {
        loadingOnSuccess();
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
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the loading dialog; a second call while it shows does nothing.
     */
    public void loadingDialog() {
        if (loading == null) {
            loading = new Dialog(mContext);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(R.layout.base_loading);
            loading.setCanceledOnTouchOutside(false);
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void loadingOnSuccess() {
        if (loading != null) {
            loading.dismiss();
        }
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
        loadingOnSuccess();
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * Shows the empty state page over the content.
     */
    public void setStatePager() {
        setStatePager(0);
    }

    /**
     * Shows the state page over the content: 1 for a failure, any other type for an empty result.
     */
    public void setStatePager(int type) {
        loadingOnSuccess();
        statePage.setText(type == 1 ? "加载失败" : "暂无数据");
        statePage.setVisibility(View.VISIBLE);
    }
}
