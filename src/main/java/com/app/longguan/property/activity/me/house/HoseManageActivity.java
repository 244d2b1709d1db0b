/*
 * Shows the user's houses as a paged list and lets them add, edit or delete one. The activity
 * keeps the inherited page counter, asks HouseManagePresenter for that page, and the presenter
 * answers through the HouseManageView callbacks: onSuccessItem fills or extends the adapter, and
 * onFailItem rolls back the page. Adding and editing open AddHouseAvtivity for a result, and any
 * return from it reloads the list. A delete shows a loading dialog and, once it succeeds, reloads
 * from page 1.
 */
package com.app.longguan.property.activity.me.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.bean.me.HouseManageBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class HoseManageActivity extends BaseMvpActivity implements HouseManageContract.HouseManageView {

    @InjectPresenter
    HouseManagePresenter presenter;
    private TextView content, tvAdd;
    private Button btnDelete;
    private RecyclerView rcyItem;
    private BaseRcyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads whatever page the inherited counter holds at start, without resetting it to 1 as
        // onBaseRefresh does.
        presenter.houseItem(page + "");
    }


    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh restarts at page 1, so onSuccessItem replaces the list instead of
        // adding to it.
        page = 1;
        presenter.houseItem(page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // Page is raised before the request; onFailItem lowers it again if the request fails.
        page++;
        presenter.houseItem(page + "");
    }

    @Override
    protected void initView() {
        setBarTile("房屋管理");
        setBarLeftImage(view -> finish());
        content = findViewById(R.id.content);
        rcyItem = findViewById(R.id.rcy_item);
        tvAdd = findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Request code 0 is shared with the edit button, and onActivityResult does not
                // check it.
                startActivityForResult(new Intent(mContext, AddHouseAvtivity.class), 0);
            }
        });
        initRcy();
    }

    private void initRcy() {
        rcyItem.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRcyAdapter(null, R.layout.adapter_hose_manage) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                // Each row reads its bean from the adapter's data by position, and the click
                // handlers below capture that same bean, so they act on the house shown when the
                // row was bound.
                HouseManageBean.DataBean.ListBeanX data = (HouseManageBean.DataBean.ListBeanX) adapter.getmData().get(position);
                // Name and number are joined with no separator between them.
                holder.setText(R.id.tv_ada_address, data.getHouseName() + data.getHouseNumber());
                holder.setText(R.id.tv_ada_detail_address, data.getHouseAddress());
                holder.setOnClickListener(R.id.bt_ada_delete, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The dialog is ended by onSucessDelete with loadingOnSuccess or by onFail
                        // with LoadingFail.
                        loadingDialog();
                        presenter.deleteHouse(data.getId());
                    }
                });
                holder.setOnClickListener(R.id.img_ada_update, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = new Intent(mContext, AddHouseAvtivity.class);
                        // The whole bean goes in the HOUSERINFO extra, which needs it to be
                        // Serializable or Parcelable; tv_add opens the same screen without this
                        // extra.
                        intent.putExtra("HOUSERINFO", data);
                        startActivityForResult(intent, 0);
                    }
                });
            }
        };
        rcyItem.setAdapter(adapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads through the refresh layout on every return, whatever requestCode and resultCode
        // are, so even a cancelled add or edit refetches the list.
        refresh.autoRefresh();
    }

    @Override
    public void onFailItem(String msg) {
        // List failures only stop the refresh or load spinner and take back a load-more's page;
        // no message is shown.
        setEndLoad();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onFail(String msg) {
        // Only delete failures arrive here; list failures go to onFailItem.
        LoadingFail();
        showBaseToast(msg);
    }

    @Override
    public void onSuccessItem(HouseManageBean bean) {
        setEndLoad();
        HouseManageBean.DataBean data = bean.getData();
        if (data != null) {
            // Paging ends once page reaches the total, or passes it (a total of 0 for no houses).
            if (page >= bean.getData().getTotalPage()) {
                refresh.setNoMoreData(true);
            }

            ArrayList<HouseManageBean.DataBean.ListBeanX> list = data.getList();
            // Example: with totalPage 3, page 1 replaces the adapter data through setmData, pages
            // 2 and 3 go through setLoadmData, and page 3 also marks no more data.
            if (page == 1) {
                adapter.setmData(list);
            } else {
                adapter.setLoadmData(list);
            }
            // The empty state shows only when no house is listed, not for an empty later page.
            if (adapter.getItemCount() == 0) {
                setStatePager();
            }
        } else {
            // A response without data shows the empty state but leaves the adapter and the
            // no-more-data flag untouched.
            setStatePager();
        }

    }

    @Override
    public void onSucessDelete() {
        loadingOnSuccess();
        // Delete restarts at page 1 so the rebuilt list no longer holds the removed house.
        page = 1;
        presenter.houseItem(page + "");
    }
}
