/*
 * Lists the complaints already submitted as a paged, refreshable list. Each page request goes from
 * this activity to MySuggestPresenter, which has MySuggestModel fetch it and then calls back
 * onSuccessItem or onFail. The inherited page counter is the shared state. Refresh resets it to 1
 * and load-more raises it by one. onSuccessItem reads it to decide whether to replace or extend
 * the list and when to stop paging. Each row shows tag names, a status label, a time, the text and
 * a four-column grid of images.
 */
package com.app.longguan.property.activity.main.suggest;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.bean.mian.MySuggestBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySuggestActivity extends BaseMvpActivity implements MySuggestManageContract.MySuggestView {
    /**
     * Not assigned in this class, yet initData calls it directly, so it must be set before
     * initData runs.
     */
    @InjectPresenter
    MySuggestPresenter presenter;
    private RecyclerView rcySug;
    private BaseRcyAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only this first request opens the loading dialog; refresh and load-more do not.
        loadingDialog();
        // The page number goes out as a string, so page 1 is sent as "1".
        presenter.suggestItem(page + "");
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccessItem replace the whole list instead of appending to it.
        page = 1;
        presenter.suggestItem(page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, so onSuccessItem sees the new number and
        // appends the result.
        page += 1;
        presenter.suggestItem(page + "");
    }

    @Override
    protected void initView() {
        rcySug = findViewById(R.id.rcy_sug);
        rcySug.setLayoutManager(new LinearLayoutManager(mContext));
        setBarLeftImage(v -> {
            MySuggestActivity.this.finish();
        });
        setBarTile("我的投诉");
        // The adapter starts with no data; rows arrive only through setmData or setLoadmData in
        // onSuccessItem.
        adapter = new BaseRcyAdapter(null, R.layout.adapter_suggest) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                MySuggestBean.DataBean.ListBean bean = (MySuggestBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_title, bean.getTagNames());

                TextView tvAdaState = holder.getView(R.id.tv_ada_state);
                String statusX = bean.getStatusX();
                // Only status "0" has a label; any other value clears it, since rows are reused,
                // and a null status would throw here.
                switch (statusX) {
                    case "0":
                        tvAdaState.setText("处理中");
                        break;
                    default:
                        tvAdaState.setText("");
                        break;
                }
                holder.setText(R.id.tv_ada_time, bean.getTimeName());
                holder.setText(R.id.tv_ada_content, bean.getDescription());
                RecyclerView rcyAdaMap = holder.getView(R.id.rcy_ada_map);
                // The nested grid gets a fresh four-column layout manager and adapter on every
                // bind, so a reused row shows only its own images.
                rcyAdaMap.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
                // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two cells;
                // an empty or missing one gives none.
                List<String> split = TextUtils.isEmpty(bean.getImgs()) ? new ArrayList<>() : Arrays.asList(bean.getImgs().split(","));
                ArrayList<String> smap = new ArrayList<>(split);
                // Each nested adapter binds from its own smap list and loads every URL with a
                // placeholder through GlideUtils.
                rcyAdaMap.setAdapter(new BaseRcyAdapter(smap, R.layout.adapter_map) {
                    @Override
                    public void bindView(@NonNull BaseViewHolder holder, int position) {
                        String s = smap.get(position);
                        RoundImageView roundImageView = holder.getView(R.id.img_ada_item);
                        GlideUtils.loadGlidepLaceHolder(mContext, s, roundImageView);
                    }
                });
            }
        };
        rcySug.setAdapter(adapter);
    }

    @Override
    public void onFail(String errorMessage) {
        // Ends the refresh or load-more state before showing the error page, the same first step
        // onSuccessItem takes.
        setEndLoad();
        setPageFail(errorMessage);
    }

    @Override
    public void onSuccessItem(MySuggestBean mySuggestBean) {
        setEndLoad();
        MySuggestBean.DataBean data = mySuggestBean.getData();
        if (data != null) {
            // Example: with totalPage 3, pages 1 and 2 leave load-more on, and when page reaches 3
            // the refresh layout is told there is no more data.
            int totalPage = mySuggestBean.getData().getTotalPage();
            if (totalPage == page) {
                refresh.setNoMoreData(true);
            }
            ArrayList<MySuggestBean.DataBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                // Page 1 replaces everything, so a refresh drops old rows; any later page goes
                // through setLoadmData instead.
                if (page == 1) {
                    adapter.setmData(list);
                } else {
                    adapter.setLoadmData(list);
                }
            } else if (page == 1) {
                // An empty or missing first page shows the empty state; an empty later page ends
                // paging.
                setStatePager();
            } else {
                refresh.setNoMoreData(true);
            }
        } else {
            // With no data object at all, the empty state is shown whatever page was requested.
            setStatePager();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest_my;
    }
}
