/*
 * Shows a paged list of convenience phone entries, each with a title and a number, and lets the
 * user open the dialer for one. initData and the refresh and load-more hooks all request a page
 * through the presenter, and they keep the inherited page field in step. The presenter answers
 * with onSuccess or onFail; both end the refresh or load, and onSuccess then replaces or appends
 * rows depending on page. A call tap on Android 6 and above without CALL_PHONE first saves the
 * number in tel and requests the permission, and onRequestPermissionsResult dials it once granted.
 */
package com.app.longguan.property.activity.main.tel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.bean.mian.NameCallBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class NameCallActivity extends BaseMvpActivity implements NameCallManageContract.NameCallView {

    BaseRcyAdapter adapter;
    private RecyclerView rcyCall;
    @InjectPresenter
    NameCallPresenter callPresenter;
    /**
     * Holds the number from the most recent call tap so the permission callback can dial it; a
     * later tap overwrites it.
     */
    String tel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_call;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        // onSuccess compares the reply against page, so this literal "1" only matches while page
        // is still 1.
        callPresenter.getNameTel("1");
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        page = 1;
        callPresenter.getNameTel(page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request so that onSuccess sees a page above 1 and appends
        // instead of replacing.
        page += 1;
        callPresenter.getNameTel(page + "");
    }


    @Override
    protected void initView() {
        rcyCall = findViewById(R.id.rcy_call);
        setBarTile("便民电话");
        setBarLeftImage(view -> finish());
        rcyCall.setLayoutManager(new LinearLayoutManager(mContext));
        initRecycler();
    }

    private void initRecycler() {
        adapter = new BaseRcyAdapter(null, R.layout.adapter_name_call) {
            @Override
            public void bindView(@NonNull BaseRcyAdapter.BaseViewHolder holder, int position) {
                // Reads the row from the adapter field that initRecycler assigns, and casts it to
                // the list bean the server returns.
                NameCallBean.DataBean.ListBean dataBean = ((NameCallBean.DataBean.ListBean) adapter.getmData().get(position));
                holder.setText(R.id.tv_ada_address, dataBean.getTitle());
                holder.setText(R.id.tv_ada_tel, dataBean.getContent());
                ImageView view = holder.getView(R.id.img_ada_head);
                // pick the icon that matches the screen density bucket
                switch (StyleUtils.getTypeDpi()) {
                    // A getTypeDpi value outside 0 to 2 matches no case, so no image load is made
                    // for that row.
                    case 0:

                        GlideUtils.loadGlidepLaceHolderHead(mContext, dataBean.getAndroidIcon1(), view);
                        break;
                    case 1:
                        GlideUtils.loadGlidepLaceHolderHead(mContext, dataBean.getAndroidIcon2(), view);
                        break;
                    case 2:
                        GlideUtils.loadGlidepLaceHolderHead(mContext, dataBean.getAndroidIcon3(), view);
                        break;
                }

                TextView textView = holder.getView(R.id.tv_ada_call);
                StyleUtils.setStyleColor(textView, LoginInfoUtils.getThemeColor());

                holder.setOnClickListener(R.id.tv_ada_call, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Below API 23 permissions are granted at install, so the tap dials
                        // straight away.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                tel = dataBean.getContent();
                                // Request code 101 must equal the case in
                                // onRequestPermissionsResult, or the saved tel is never dialed.
                                requestPermission(Manifest.permission.CALL_PHONE, "sssss", 101);
                            } else {
                                tel = dataBean.getContent();
                                callPhone(tel);
                            }
                        } else {
                            tel = dataBean.getContent();

                            callPhone(tel);
                        }
                    }
                });
            }
        };
        rcyCall.setAdapter(adapter);


    }

    @SuppressLint("MissingPermission")
    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and waits for the user to place
        // the call.
        Intent intentPhone = new Intent(Intent.ACTION_DIAL);
        intentPhone.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intentPhone);
    }

    @Override
    public void onFail(String error) {
        setEndLoad();
        setPageFail(error);
    }

    @Override
    public void onSuccess(NameCallBean response) {
        setEndLoad();
        NameCallBean.DataBean data = response.getData();
        if (data != null) {
            ArrayList<NameCallBean.DataBean.ListBean> list = data.getList();
            // When the last page arrives (for example totalPage 3 and page 3), load-more is
            // switched off.
            if (data.getTotalPage() == page) {
                refresh.setNoMoreData(true);
            }
            // Page 1 replaces the rows and later pages append; an empty first page shows the empty
            // state pager, an empty later one ends paging.
            if (list != null && list.size() > 0) {
                if (page == 1) {
                    adapter.setmData(list);
                } else {
                    adapter.setLoadmData(list);
                }
            } else if (page == 1) {
                setStatePager();
            } else {
                refresh.setNoMoreData(true);
            }
        } else {
            // A reply with no data shows the empty-state pager whatever the page.
            setStatePager();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                // A denied or cancelled request gives an empty array or a denied result, so
                // nothing is dialed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(tel);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }
}
