package com.app.longguan.property.activity.main.vote;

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
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.base.view.TouPiaoView;
import com.app.longguan.property.base.view.circleview.DiscussionAvatarView;
import com.app.longguan.property.bean.mian.VoteBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * Lists votes for the logged-in user's estate page by page. Each row shows the title, a
 * TouPiaoView fed with dissent and assent counts, the participant total, the time, up to five
 * avatars, and a label chosen by status and participation. Tapping a row or its joined label opens
 * VoteDetailActivity with the row bean under VOTE_ITEM for a result, and any return reloads page
 * 1. Refresh, load-more and the first load share the inherited page field, which onVoteListSuccess
 * reads to replace, append or stop paging.
 */
public class VoteActivity extends BaseMvpActivity implements VoteManagerContract.VoteView {

    private RecyclerView rcyVote;
    @InjectPresenter
    VotePresenter votePresenter;

    /**
     * Extra key that VoteDetailActivity reads back with getSerializableExtra.
     */
    public static final String VOTE_ITEM = "VOTE_ITEM";
    BaseRcyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog();
        // Uses the page field here, so the first request and onVoteListSuccess agree on the page.
        votePresenter.voteList(LoginInfoUtils.getEstateId(), page + "");
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshlayout) {
        page = page + 1;
        votePresenter.voteList(LoginInfoUtils.getEstateId(), page + "");
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        page = 1;
        votePresenter.voteList(LoginInfoUtils.getEstateId(), page + "");
    }

    @Override
    protected void initView() {
        rcyVote = findViewById(R.id.rcy_vote);
        setBarTile("热门投票");
        setBarLeftImage(view -> finish());
        rcyVote.setLayoutManager(new LinearLayoutManager(mContext));
        initRecycler();
    }

    private void initRecycler() {
        adapter = new BaseRcyAdapter(null, R.layout.adapter_vote) {
            @Override
            public void bindView(@NonNull BaseRcyAdapter.BaseViewHolder holder, int position) {
                VoteBean.DataBean.ListBean dataBean = (VoteBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_toupiao_title, dataBean.getTitle());
                TouPiaoView touPiaoView = holder.getView(R.id.tp_ada);
                // Both counts arrive as strings and are parsed here; text that is not a number
                // throws NumberFormatException while binding.
                touPiaoView.setData(Float.parseFloat(dataBean.getDissenterVote()), Float.parseFloat(dataBean.getAssenterVote()));
                // Example: dissent "3" and assent "4" give i = 7 and the text "等7人已参与", while i =
                // 4 gives "4人已参与".
                int i = Integer.parseInt(dataBean.getDissenterVote()) + Integer.parseInt(dataBean.getAssenterVote());
                if (i > 4) {
                    holder.setText(R.id.tv_tp_number, "等" + i + "人已参与");
                } else {
                    holder.setText(R.id.tv_tp_number, i + "人已参与");
                }

                holder.setText(R.id.tv_tp_time, dataBean.getTime());
                TextView tvPart = holder.getView(R.id.tv_tp_part);
                StyleUtils.setStyleColor(tvPart, LoginInfoUtils.getThemeColor());

                DiscussionAvatarView imgHead = holder.getView(R.id.img_tp_head);
                if (imgHead != null) {
                    ArrayList<VoteBean.DataBean.ListBean.VoteDetailsBean> voteDetails = dataBean.getVoteDetails();
                    // Rows are recycled, so old avatars are cleared before this row's are added.
                    imgHead.removeAllViews();
                    for (int j = 0; j < voteDetails.size(); j++) {
                        // Only indexes 0 to 4 are added, so at most five avatars show; the rest of
                        // the loop adds nothing.
                        if (j <= 4) {
                            imgHead.addData(voteDetails.get(j).getAvatarUrl());
                        }
                    }
                }
                //status 0-进行中 1-已结束
                //participate 是否已参与（Y是/N否）
                switch (dataBean.getStatusX()) {
                    // An ongoing vote shows the joined label or the participate label. A
                    // participate value other than Y or N changes no visibility, so the labels
                    // keep their last binding.
                    case "0":
                        switch (dataBean.getParticipate()) {
                            case "Y":
                                holder.setVisible(R.id.tv_tp_ok, true);
                                holder.setVisible(R.id.tv_tp_part, false);
                                holder.setVisible(R.id.tv_tp_end, false);


                                break;
                            case "N":
                                holder.setVisible(R.id.tv_tp_part, true);
                                holder.setVisible(R.id.tv_tp_ok, false);
                                holder.setVisible(R.id.tv_tp_end, false);
                                break;

                        }

                        break;
                    // An ended vote shows only the end label, whatever participate says.
                    case "1":
                        holder.setVisible(R.id.tv_tp_end, true);
                        holder.setVisible(R.id.tv_tp_part, false);
                        holder.setVisible(R.id.tv_tp_ok, false);
                        break;

                }
                // Only the joined label gets its own listener; the other labels fall back to the
                // whole-item listener below, which opens the same screen.
                holder.setOnClickListener(R.id.tv_tp_ok, new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = new Intent(mContext, VoteDetailActivity.class);
                        intent.putExtra(VOTE_ITEM, dataBean);
                        // Request code 0 is not checked in onActivityResult.
                        startActivityForResult(intent, 0);
                    }
                });


                holder.itemView.setOnClickListener(new ViewOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Intent intent = new Intent(mContext, VoteDetailActivity.class);
                        intent.putExtra(VOTE_ITEM, dataBean);
                        startActivityForResult(intent, 0);
                    }
                });
            }
        };
        rcyVote.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen resets to page 1 and refetches, regardless of request
        // or result code, so the rows show the latest vote state.
        page = 1;
        votePresenter.voteList(LoginInfoUtils.getEstateId(), page + "");
    }

    @Override
    public void onFail(String error) {
        setEndLoad();
        setPageFail(error);
    }

    @Override
    public void onVoteListSuccess(VoteBean response) {
        setEndLoad();
        VoteBean.DataBean data = response.getData();
        if (data != null) {
            ArrayList<VoteBean.DataBean.ListBean> list = data.getList();
            // Reaching totalPage turns off load-more before the rows are applied.
            if (data.getTotalPage() == page) {
                refresh.setNoMoreData(true);
            }
            // Only an empty non-null list shows the empty state (on a later page it ends paging); a
            // null list falls through to the adapter.
            if (list != null && list.size() == 0) {
                if (page == 1) {
                    setStatePager();
                } else {
                    refresh.setNoMoreData(true);
                }
            } else {
                // Page 1 replaces the adapter rows and later pages append to them.
                if (page == 1) {
                    adapter.setmData(list);
                } else {
                    adapter.setLoadmData(list);
                }

            }
        } else {
            // A reply with no data shows the empty-state pager on any page.
            setStatePager();
        }
    }
}
