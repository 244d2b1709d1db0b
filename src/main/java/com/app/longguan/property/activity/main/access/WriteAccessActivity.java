/*
 * Shows one staff member's comments as a paged list and opens WriteAccessNextActivity to add a new
 * one. initView reads the staff item from the intent's STAFF_DATA extra, puts its name and avatar
 * in the title bar, keeps its id and sets up an adapter that binds each comment's avatar and text.
 * initData, refresh and load-more all call the presenter's estateComment with the shared page
 * counter. onSuccessestateComment replaces the list for page 1 and appends for later pages.
 * Returning from the write screen triggers a refresh.
 */
package com.app.longguan.property.activity.main.access;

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
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.view.CircleImageView;
import com.app.longguan.property.bean.mian.AccessBean;
import com.app.longguan.property.bean.mian.AccessListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class WriteAccessActivity extends BaseMvpActivity implements WriteAccessManageContract.WriteAccessView {


    private RecyclerView rcyAcc;
    private TextView tvWrite;

    @InjectPresenter
    WriteAccessPresenter writeAccessPresenter;

    String staffId;
    BaseRcyAdapter baseRcyAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // staffId is set only in initView, from the intent's staff item.
        writeAccessPresenter.estateComment(""+page,staffId);
    }


    AccessBean.DataBean.ListBean dataBean;

    @Override
    protected void initView() {

        rcyAcc = findViewById(R.id.rcy_acc);
        tvWrite = findViewById(R.id.tv_write);


        dataBean = (AccessBean.DataBean.ListBean)getIntent().getSerializableExtra(AccessFrament.STAFF_DATA);

        // Without a staff item the bar keeps its default title, and staffId stays null and is sent
        // that way in every comment request.
        if (dataBean != null){
            setBarTile(dataBean.getName());
            imgTitleHead.setVisibility(View.VISIBLE);
            GlideUtils.loadGlidepLaceHolderHead(mContext, dataBean.getAvatarUrl(), imgTitleHead);
            staffId = dataBean.getId();
        }

        tvWrite.setOnClickListener(new ViewOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(mContext, WriteAccessNextActivity.class);
                // The same staff item is passed on unchanged under the same key, so the write
                // screen sees the staff member shown here.
                intent.putExtra(AccessFrament.STAFF_DATA,dataBean);
                // Request code 0 is never checked; onActivityResult refreshes after any result.
                startActivityForResult(intent,0);
            }
        });

        setBarLeftImage(v -> finish());
        baseRcyAdapter = new BaseRcyAdapter(null, R.layout.adapter_access_main_item) {

            @Override
            public void bindView(@NonNull BaseViewHolder helper, int position) {
                // Items are cast to AccessListBean.DataBean.ListBean, so only lists from
                // onSuccessestateComment may be put in this adapter.
                AccessListBean.DataBean.ListBean listBean = (AccessListBean.DataBean.ListBean) baseRcyAdapter.getmData().get(position);

                CircleImageView img_head = helper.getView(R.id.img_ada_item_head);
                GlideUtils.loadGlidepLaceHolderHead(mContext, listBean.getAvatarUrl(), img_head);

                helper.setText(R.id.tv_ada_item_content,listBean.getComment());
            }
        };

        rcyAcc.setLayoutManager(new LinearLayoutManager(mContext));
        rcyAcc.setAdapter(baseRcyAdapter);

    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        page = 1;
        writeAccessPresenter.estateComment(""+page,staffId);
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshlayout) {
        // The counter rises before the request, and onSuccessestateComment compares against the
        // new value to choose between appending and replacing.
        page++;
        writeAccessPresenter.estateComment(""+page,staffId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_write_access;
    }

    @Override
    public void onSuccessSubmit() {

    }

    @Override
    public void onSuccessestateComment(AccessListBean bean) {

        setEndLoad();

        if (bean.getData()!= null) {
            ArrayList<AccessListBean.DataBean.ListBean> list = bean.getData().getList();

            // This follows the same end-of-paging rule as the staff list. For example, totalPage 2
            // with page 2 just loaded disables further load-more.
            if (bean.getData().getTotalPage()== page) {
                refresh.setNoMoreData(true);
            }

            if (list != null && list.size() > 0) {
                if (page == 1) {
                    baseRcyAdapter.setmData(list);
                } else {
                    baseRcyAdapter.setLoadmData(list);
                }
            } else if (page == 1) {
                // An empty first page shows the state pager; an empty later one ends paging.
                setStatePager();
            } else {
                refresh.setNoMoreData(true);
            }
        } else {
            // A reply with no data object shows the state pager, whichever page was asked for.
            setStatePager();
        }

    }


    @Override
    public void onFail(String message) {
        setEndLoad();
        setPageFail(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refresh is null-checked before use. autoRefresh starts the refresh layout's refresh, so
        // a comment written on the next screen can appear on return.
        if (refresh !=null) {
            refresh.autoRefresh();
        }
    }
}
