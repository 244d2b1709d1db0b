/*
 * Shows the user's repair reports as a paged list, using the page counter and refresh layout held
 * by the base activity. Page 1 loads on start, load-more asks for the next page, and refresh
 * restarts at page 1. Each request goes through MyFixPresenter and returns to onSuccessItem or
 * onFail, and both first end the refresh or load state. Each row shows location, status, time and
 * description, with a nested four-column grid of the report's images.
 */
package com.app.longguan.property.activity.main.fix;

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
import com.app.longguan.property.bean.mian.MyFixBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFixActivity extends BaseMvpActivity implements MyFixManageContract.MyFixView {
    @InjectPresenter
    MyFixPresenter presenter;
    private RecyclerView rcyFix;
    private BaseRcyAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading dialog is shown only for this first request.
        loadingDialog();
        presenter.fixItem(page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request, so onSuccessItem checks the page it asked for to
        // decide between appending and replacing.
        page++;
        presenter.fixItem(page + "");
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccessItem replace the rows rather than append.
        page = 1;
        presenter.fixItem(page + "");
    }

    @Override
    protected void initView() {
        rcyFix = findViewById(R.id.rcy_fix);
        rcyFix.setLayoutManager(new LinearLayoutManager(mContext));
        setBarLeftImage(v -> {
            finish();
        });
        setBarTile("我的报修");
        // Starts with no data; onSuccessItem supplies the first page through setmData.
        adapter = new BaseRcyAdapter(null, R.layout.adapter_suggest) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                MyFixBean.DataBean.ListBean bean = (MyFixBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_title, bean.getHappenAddress());
                TextView tv = holder.getView(R.id.tv_ada_state);

                // Only status "0" has a label; other statuses clear it, since holders are reused.
                switch (bean.getStatusX()) {
                    case "0":
                        tv.setText("处理中");
                        break;
                    default:
                        tv.setText("");
                        break;
                }
                holder.setText(R.id.tv_ada_time, bean.getTimeName());
                holder.setText(R.id.tv_ada_content, bean.getBugDescription());
                RecyclerView rcy = holder.getView(R.id.rcy_ada_map);
                // A new layout manager and adapter are set on each bind, so a reused row shows
                // only its own images.
                rcy.setLayoutManager(new GridLayoutManager(MyFixActivity.this.mContext, 4, GridLayoutManager.VERTICAL, false));
                // bugImgs is a comma-separated URL list; an empty or missing one gives no image cell.
                List<String> strings = TextUtils.isEmpty(bean.getBugImgs()) ? new ArrayList<>() : Arrays.asList(bean.getBugImgs().split(","));
                // Copied into an ArrayList because Arrays.asList returns a fixed-size view; "a,b"
                // gives two image cells.
                List<String> smap = new ArrayList<>(strings);
                rcy.setAdapter(new BaseRcyAdapter(smap, R.layout.adapter_map) {
                    @Override
                    public void bindView(@NonNull BaseViewHolder holder, int position) {
                        String s = smap.get(position);
                        RoundImageView im = holder.getView(R.id.img_ada_item);
                        GlideUtils.loadGlidepLaceHolder(MyFixActivity.this.mContext, s, im);
                    }
                });

            }
        };
        rcyFix.setAdapter(adapter);
    }


    @Override
    public void onFail(String msg) {
        // Ends the refresh or load state before showing the failure page.
        setEndLoad();
        setPageFail(msg);

    }

    @Override
    public void onSuccessItem(MyFixBean mBean) {
        setEndLoad();
        MyFixBean.DataBean data = mBean.getData();
        if (data != null) {
            // When the page just received is the last, for example page 3 of 3, further load-more
            // is turned off.
            if (mBean.getData().getTotalPage() == page) {
                refresh.setNoMoreData(true);
            }
            ArrayList<MyFixBean.DataBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                if (page == 1) {
                    // Page 1 replaces the rows, which also clears stale rows after a refresh;
                    // later pages are appended.
                    adapter.setmData(list);
                } else {
                    adapter.setLoadmData(list);
                }

            } else if (page == 1) {
                // An empty first page shows the empty state; an empty later page ends paging.
                setStatePager();
            } else {
                refresh.setNoMoreData(true);
            }
        } else {
            // A response without data shows the empty state, whatever the page.
            setStatePager();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fix_my;
    }
}
