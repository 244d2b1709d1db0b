/*
 * Shows the estate's notices as a paged list with pull-to-refresh and load-more. Each request goes
 * from this view to EstateNoticePresenter using the inherited page counter and the logged-in
 * estate id. The result comes back through onSuccessNotice, which replaces the rows on page 1 and
 * appends them on later pages, or through onFail. Tapping a row opens WebViewActivity on that
 * notice's detail URL.
 */
package com.app.longguan.property.activity.main.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.WebViewActivity;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.view.RoundImageView;
import com.app.longguan.property.bean.commenbean.WebViewBean;
import com.app.longguan.property.bean.mian.EstateNoticeBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * @ClassName:  通知公告
 */
public class EstateNoticeActivity extends BaseMvpActivity implements EstateNoticeManangeContract.EsateNoticeView {
    private RecyclerView rcyNotice;

    private BaseRcyAdapter adapter;

    @InjectPresenter
    EstateNoticePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_estate_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        // The first load uses whatever page value the base class holds. An empty id leaves that
        // condition blank, so the whole estate's list is requested.
        presenter.estateNotice(page + "", LoginInfoUtils.getEstateId(), "");

    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccessNotice replace the rows instead of appending them.
        page = 1;
        presenter.estateNotice( page + "", LoginInfoUtils.getEstateId(), "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {

        // The page is raised before the response arrives; onFail rolls it back on failure.
        page++;
        presenter.estateNotice( page + "",LoginInfoUtils.getEstateId(), "");
    }

    @Override
    protected void initView() {
        setBarLeftImage(view -> {
            finish();
        });
        setBarTile("小区公告");
        rcyNotice = findViewById(R.id.rcy_notice);
        rcyNotice.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; rows arrive from onSuccessNotice.
        adapter = new BaseRcyAdapter<EstateNoticeBean.DataBean.ListBean>(null, R.layout.adapter_notice) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                EstateNoticeBean.DataBean.ListBean dataBean = (EstateNoticeBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_content, dataBean.getTitle());
                holder.setText(R.id.tv_ada_time, dataBean.getTimeName());
                RoundImageView imageView = holder.getView(R.id.img_ada_view);

                // The row image goes through the placeholder variant of the Glide helper.
                GlideUtils.loadGlidepLaceHolder(EstateNoticeActivity.this.mContext, dataBean.getTitleImg(), imageView);

                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The tapped row's detail URL and a fixed title are packed into a
                        // WebViewBean and passed under the "WEBVIEW" extra.
                        Intent intent = new Intent(EstateNoticeActivity.this.mContext, WebViewActivity.class);
                        WebViewBean webViewBean = new WebViewBean();
                        webViewBean.setUrl(dataBean.getDetailUrl()).
                                setTitle("小区公告").setType(1);
                        intent.putExtra("WEBVIEW", webViewBean);
                        startActivity(intent);
                    }
                });
            }
        };
        rcyNotice.setAdapter(adapter);

    }

    /**
     * 小区公告-----成功
     *
     * @param noticeBean
     */
    @Override
    public void onSuccessNotice(EstateNoticeBean noticeBean) {
        // The refresh or load-more indicator is stopped before the result is examined, on every
        // path.
        setEndLoad();
        if (noticeBean.getData() != null) {
            ArrayList<EstateNoticeBean.DataBean.ListBean> noticeBeanList = noticeBean.getData().getList();
            // Paging stops once the page counter equals the reported total. For example, with
            // totalPage 3 and page 3, no further load-more is offered.
            if (noticeBean.getData().getTotalPage() == page) {
                refresh.setNoMoreData(true);
            }
            // An empty first page shows the state view; an empty later page ends paging and the
            // earlier rows stay shown.
            if (noticeBeanList != null && noticeBeanList.size() > 0) {
                if (page == 1) {
                    // Page 1 replaces the list, which covers both the first load and a refresh.
                    adapter.setmData(noticeBeanList);
                } else {
                    adapter.setLoadmData(noticeBeanList);
                }
            } else if (page == 1) {
                setStatePager();
            } else {
                refresh.setNoMoreData(true);
            }

        } else {
            // A response without data is shown in the same way as an empty first page.
            setStatePager();
        }

    }

    @Override
    public void onFail(String message) {
        // Loading is ended here too, so a failed request does not leave the spinner running.
        setEndLoad();
        setPageFail(message);
    }
}
