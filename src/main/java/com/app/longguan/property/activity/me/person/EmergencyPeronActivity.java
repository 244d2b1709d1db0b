/*
 * Shows the paged list of emergency contacts and lets the user delete a contact or open
 * AddPersonActivity to add one. The list reloads after a deletion and whenever the add screen
 * returns. The page field drives every list request: refresh and a finished delete reset it to 1,
 * load-more raises it first, and the initial load sends its current value. onSuccessTel reads the
 * same page value to choose between replacing and appending rows and to mark the end of data. For
 * that reason page must match the request that produced each reply.
 */
package com.app.longguan.property.activity.me.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.app.longguan.property.bean.me.ConTelBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class EmergencyPeronActivity extends BaseMvpActivity implements EmergencyPersonManageContract.EmergencyPersonView {
    @InjectPresenter
    EmergencyPersonPresenter personPresenter;
    private RecyclerView rcyTel;
    private TextView tvAdd;
    private BaseRcyAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The page is sent as a string; for example, page 3 becomes "3".
        loadingDialog();
        personPresenter.conTel(page + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_person;
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        page = 1;
        personPresenter.conTel(page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // The page goes up before the request, and onSuccessTel appends when page is above 1;
        // onFail steps it back.
        page++;
        personPresenter.conTel(page + "");
    }

    @Override
    protected void initView() {
        rcyTel = findViewById(R.id.rcy_tel);
        tvAdd = findViewById(R.id.tv_add);
        setBarTile("紧急联系人");
        setBarLeftImage(view -> {
            finish();
        });
        tvAdd.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(mContext, AddPersonActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        rcyTel.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, and rows arrive later through setmData or setLoadmData
        // in onSuccessTel.
        adapter = new BaseRcyAdapter(null, R.layout.adapter_em_person) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                // Each row is cast to ListBean, so the adapter must only ever hold items taken
                // from ConTelBean pages.
                ConTelBean.DataBean.ListBean listBean = (ConTelBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_name, listBean.getEmergencyContact());
                holder.setText(R.id.tv_ada_tel, listBean.getEmergencyContactPhone());
                ImageView imageView=holder.getView(R.id.img_delete);
                // A new listener is set on every bind and captures this row's bean, so a recycled
                // view deletes the contact it is currently showing.
                imageView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The loading dialog opened here is ended by onSuccessDelete or
                        // onDeleteFail.
                        loadingDialog();
                        personPresenter.deleteConTel(listBean.getId());
                    }
                });
            }
        };
        rcyTel.setAdapter(adapter);
    }

    @Override
    public void onSuccessTel(ConTelBean bean) {//获得紧急联系人成功
        setEndLoad();
        ConTelBean.DataBean dataBean = bean.getData();
        // A null data object shows the empty-state page, the same as an empty first page does.
        if (dataBean != null) {
            // With totalPage 3, for example, the reply for page 3 turns off further load-more.
            // This check runs before the list is read, so it applies even when that page is empty.
            if (dataBean.getTotalPage() == page) refresh.setNoMoreData(true);
            ArrayList<ConTelBean.DataBean.ListBean> dataBeans = dataBean.getList();
            if (dataBeans != null && dataBeans.size() > 0) {
                // Page 1 replaces all rows, and any later page adds its rows to the end.
                if (page == 1) adapter.setmData(dataBeans);
                else adapter.setLoadmData(dataBeans);
            } else if (page == 1) {
                // An empty or null first page clears the adapter before the empty-state page is
                // shown; an empty later page keeps the rows already loaded.
                adapter.setmData(dataBeans);
                setStatePager();
            }
        } else setStatePager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list refreshes on any return from AddPersonActivity, whatever the result code, so a
        // cancelled add also triggers a reload.
        refresh.autoRefresh();
    }

    @Override
    public void onSuccessDelete() {
        loadingOnSuccess();
        // After a delete, the list is reloaded from page 1 instead of removing the row from the
        // adapter.
        page=1;
        personPresenter.conTel(page+"");
    }

    @Override
    public void onFail(String msg) {
        setEndLoad();
        // A failed list load ends the refresh or load-more animation and shows the failure page
        // with the message.
        setPageFail(msg);
    }

    @Override
    public void onDeleteFail(String msg) {
        LoadingFail();
        // The server message is not shown; a fixed failure toast appears instead, and the list
        // stays as it was.
        showBaseToast("本次操作失败!");
    }
}
