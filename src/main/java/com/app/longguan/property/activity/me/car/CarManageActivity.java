/*
 * Shows the user's vehicles page by page in a RecyclerView, using the page field that initData,
 * onBaseRefresh and onBaseLoadMore all share. Each row shows a plate number, with an edit button
 * that opens AddCarAcivity carrying that row's item and a delete button that calls the presenter.
 * The add button opens AddCarAcivity with no item. Coming back from AddCarAcivity, or a successful
 * delete, calls refresh.autoRefresh so the list is loaded again. onSuccessItem decides whether a
 * page replaces the rows or is appended.
 */
package com.app.longguan.property.activity.me.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.app.longguan.property.bean.me.CarManageBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class CarManageActivity extends BaseMvpActivity implements CMManageContract.CMView {
    /**
     * Intent key for the row item passed to AddCarAcivity, which reads the extra using this same
     * constant.
     */
    public static String CAR_MANANGE = "CAR_MANANGE";
    private RecyclerView rcyItem;
    private TextView tvAdd;
    @InjectPresenter
    CMPresenter presenter;
    private BaseRcyAdapter adapter;

    @Override
    protected void initView() {
        rcyItem = findViewById(R.id.rcy_item);
        tvAdd = findViewById(R.id.tv_add);
        setBarTile("车辆管理");
        setBarLeftImage(v -> {
            finish();
        });
        initRecyclerView();
        tvAdd.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, AddCarAcivity.class);
                // Add and edit both use request code 0. onActivityResult checks neither the
                // request code nor the result code, so any return refreshes the list, even when
                // nothing was saved.
                startActivityForResult(intent, 0);
            }
        });

    }

    private void initRecyclerView() {
        rcyItem.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data; rows arrive later through setmData or setLoadmData in
        // onSuccessItem.
        adapter = new BaseRcyAdapter(null, R.layout.adapter_car_manage) {


            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                // The row's item is read by position when the row is bound. The listeners below
                // capture it, so a click acts on the item bound at that time.
                CarManageBean.DataBean.ListBean item = (CarManageBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_address, item.getCarNumber());

                holder.setOnClickListener(R.id.img_ada_update, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = new Intent(mContext, AddCarAcivity.class);
                        // The ListBean is passed as a Serializable extra; AddCarAcivity casts it
                        // back with getSerializableExtra.
                        intent.putExtra(CAR_MANANGE, item);
                        startActivityForResult(intent, 0);

                    }
                });

                holder.setOnClickListener(R.id.bt_ada_delete, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The dialog is closed by loadingOnSuccess in onSucessDelete or by
                        // LoadingFail in onFail.
                        loadingDialog();
                        presenter.deleteCar(item.getId());
                    }
                });

            }
        };
        rcyItem.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        // The first load asks for whatever page holds at start, converted to text.
        presenter.carItem(page + "");
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes onSuccessItem replace the rows instead of appending them.
        page = 1;
        presenter.carItem(page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshlayout) {
        // page is incremented before the request; onFailItem rolls it back if the request fails.
        page++;
        presenter.carItem(page + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh happens for every returning result, including RESULT_CANCELED.
        refresh.autoRefresh();
    }

    @Override
    public void onFail(String msg) {
        LoadingFail();
        // The server message in msg is not shown; a fixed deletion-failed toast is shown instead.
        showBaseToast("删除车辆失败！");
    }

    @Override
    public void onFailItem(String msg) {
        // Stops the refresh or load-more indicator, then shows the page failure state with the
        // server message.
        setEndLoad();
        setPageFail(msg);
    }

    @Override
    public void onSuccessItem(CarManageBean bean) {
        // The indicator is stopped first, so it ends whichever branch below runs.
        setEndLoad();
        CarManageBean.DataBean data = bean.getData();
        // Missing data is treated the same as an empty list.
        ArrayList<CarManageBean.DataBean.ListBean> cars = data != null ? data.getList() : null;
        // An empty or missing first page clears the list and shows the empty state; an empty
        // load-more page (the list shrank meanwhile) keeps the rows shown.
        if (data == null || cars == null || cars.size() <= 0) {
            if (page == 1) {
                // cars may be null here. The adapter receives it as is, just as it was created
                // with null data.
                adapter.setmData(cars);
                setStatePager();
            }
        } else {
            // Loading ends once page reaches the server's totalPage, or passes it.
            if (data.getTotalPage() <= page)
                refresh.setNoMoreData(true);
            // Page 1 replaces all rows; later pages are appended. For example, after page 1's rows
            // are shown, page 2's rows are added below them.
            if (page == 1) {
                adapter.setmData(cars);
            } else {
                adapter.setLoadmData(cars);
            }
        }

    }

    @Override
    public void onSucessDelete() {
        // After the delete succeeds the list is refreshed so the removed vehicle disappears.
        loadingOnSuccess();
        showBaseToast("删除车辆成功！");
        refresh.autoRefresh();
    }
}
