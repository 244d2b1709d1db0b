/*
 * Paged list of the user's owner verification records, with a button that opens OwnerAuthActivity
 * and a delete action on each row. The first load, pull-to-refresh, load-more and the reload after
 * a delete all call presenter.ownerItem with the current page counter as a string. onSuccessItem
 * replaces the list on page 1 and appends on later pages. A failed page request rolls the counter
 * back, and returning from the form asks the refresh layout to refresh.
 */
package com.app.longguan.property.activity.me.owner;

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
import com.app.longguan.property.bean.me.OwnerListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class OwnerAuthListActivity extends BaseMvpActivity implements OwnerListManageContract.OwnerListView {

    private RecyclerView rcyItem;
    private TextView tvAuth;
    @InjectPresenter
    OwnerListPresenter presenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        // The page number is sent as a string, and the second argument is an empty string in every
        // call here.
        presenter.ownerItem(""+page,"");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request returns; onFailItem takes it back if the
        // request fails.
        page++;
        presenter.ownerItem(""+page,"");
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        page=1;//刷新的时候默认为第一页
        presenter.ownerItem(""+page,"");
    }

    @Override
    protected void initView() {
        rcyItem = findViewById(R.id.rcy_item);
        tvAuth = findViewById(R.id.tv_auth);

        setBarLeftImage(v -> finish());
        setBarTile("业主认证");
        tvAuth.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent=new Intent(mContext,OwnerAuthActivity.class);
                // Request code 0. onActivityResult checks neither the code nor the result, so any
                // return from the form leads to a refresh.
                startActivityForResult(intent,0);
            }
        });
        initRcy();
    }

    private BaseRcyAdapter adapter;

    private void initRcy() {
        rcyItem.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseRcyAdapter(null, R.layout.adapter_owner) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                OwnerListBean.DataBean.ListBean listBean = (OwnerListBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_address, listBean.getHouseName()+listBean.getHouseNumber());
                // Status codes map to labels: "1" is verified, "0" is under review and "3" is not
                // passed; the first and last are shown in grey, the second in blue. Any other
                // value skips these setters, so the state and time views keep whatever the
                // recycled row last showed.
                if("1".equals(listBean.getStatusX())){
                    holder.setTextColor(R.id.img_ada_state,getResources().getColor(R.color.color_999999));
                    holder.setText(R.id.img_ada_state,"已认证");
                    holder.setText(R.id.tv_ada_time, "认证时间" + "  " + listBean.getOnwerTime());
                }else if("0".equals(listBean.getStatusX())){
                    holder.setTextColor(R.id.img_ada_state,getResources().getColor(R.color.color_5062f3));
                    holder.setText(R.id.img_ada_state,"审核中");
                    holder.setText(R.id.tv_ada_time, "提交时间" + "  " + listBean.getOnwerTime());
                }else if("3".equals(listBean.getStatusX())){
                    holder.setTextColor(R.id.img_ada_state,getResources().getColor(R.color.color_999999));
                    holder.setText(R.id.img_ada_state,"未通过");
                    holder.setText(R.id.tv_ada_time, "提交时间" + "  " + listBean.getOnwerTime());
                }
                holder.setText(R.id.tv_ada_cont, listBean.getUserName() + " | " + listBean.getCertificateNo());
                holder.setOnClickListener(R.id.bt_ada_delete, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        loadingDialog();
                        // The reply comes in onSucessDelete, which reloads page 1, or in onFail.
                        presenter.deleteOwner(listBean.getId());
                    }
                });
            }
        };
        rcyItem.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_auth_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skipped when the refresh layout is null; otherwise autoRefresh is asked to refresh the
        // list once the form closes.
        if(refresh!=null){
            refresh.autoRefresh();
        }
    }

    @Override
    public void onFailItem(String msg) {
        setEndLoad();
        // Undoes the load-more increment so the next attempt asks for the same page; for example,
        // a failed load of page 3 leaves page at 2. Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        showBaseToast(msg);
    }

    @Override
    public void onFail(String msg) {
        LoadingFail();
        showBaseToast(msg);
    }

    @Override
    public void onSuccessItem(OwnerListBean bean) {
        setEndLoad();
        OwnerListBean.DataBean data = bean.getData();
        // bean.getData() is used without a null check, so the response must carry data.
        ArrayList<OwnerListBean.DataBean.ListBean> list = data.getList();
        // Load-more stops once page reaches the total, or passes it (a total of 0 for no records).
        if(data.getTotalPage() <= page){
            refresh.setNoMoreData(true);
        }
        if(list!=null){
            // Page 1 replaces the adapter data and shows the empty state when the list is empty;
            // later pages are appended.
            if(page==1){
                adapter.setmData(list);
                if(list.size()==0){
                    setStatePager();
                }
            }else{
                adapter.setLoadmData(list);
            }
        }else{
            // A null list shows the empty state whatever the page.
            setStatePager();
        }
    }

    @Override
    public void onSucessDelete() {
        showBaseToast("删除成功!");
        loadingOnSuccess();
        // Resetting to page 1 makes onSuccessItem replace the whole list, so the deleted row
        // disappears.
        page=1;
        presenter.ownerItem(""+page,"");
    }
}
