package com.app.longguan.property.activity.main.vote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.listener.ViewOnClickListener;
import com.app.longguan.property.base.utils.LogUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.view.circleview.DiscussionAvatarView;
import com.app.longguan.property.bean.mian.VoteBean;
import com.app.longguan.property.headmodel.main.ReqVoteHeadsModel;

import java.util.ArrayList;

/**
 * Shows one vote that VoteActivity passed under VOTE_ITEM and lets the user vote against or for it
 * once. initData fills the views bound in initView, so initView has to run first. For an open vote
 * the user has not joined, the two buttons call the presenter's vote. onVoteSuccess sets state to
 * 1, which stops further taps, greys both buttons, appends the user's avatar and sets result 1.
 * onFail only reports the error, so the buttons stay live.
 */
public class VoteDetailActivity extends BaseMvpActivity implements VoteDetailManageContract.VoteDetailView {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvTime;
    private DiscussionAvatarView imgHead;
    private TextView tvNumber;
    private TextView tvFd;
    private TextView tvZc;

    /**
     * Copied from the passed bean in initData, so they are null if no bean arrived.
     */
    String voteid;
    String esateid;

    /**
     * 0 until a vote succeeds, then 1; both button listeners check it before sending.
     */
    private int state = 0;

    @InjectPresenter
    VoteDetailPresenter voteDetailPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vote_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // With no bean in the intent the screen stays empty and no listeners are attached.
        VoteBean.DataBean.ListBean bean = ((VoteBean.DataBean.ListBean) intent.getSerializableExtra(VoteActivity.VOTE_ITEM));
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getRemarks());
            tvTime.setText(bean.getTime());
            voteid = bean.getId();
            esateid = bean.getPubEstateId();
            // Same total rule as the list: above 4 gets the "等" prefix, so 2 + 3 = 5 reads
            // "等5人已参与".
            int i = Integer.parseInt(bean.getDissenterVote()) + Integer.parseInt(bean.getAssenterVote());
            if (i > 4) {
                tvNumber.setText("等"+i + "人已参与");
            } else {
                tvNumber.setText(i + "人已参与");
            }


            switch (bean.getStatusX()) {
                case "0":////是否参与(Y 是,N 否)
                    switch (bean.getParticipate()) {
                        case "Y":
                            // Already joined: both buttons are greyed and get no listeners, so
                            // tapping does nothing.
                            tvFd.setBackground(getResources().getDrawable(R.drawable.rect_hui_style));
                            tvZc.setBackground(getResources().getDrawable(R.drawable.rect_hui_style));
                            break;
                        case "N":
                            tvFd.setOnClickListener(new ViewOnClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    // state only changes on success, so after a failed vote a tap
                                    // can send again.
                                    if (state == 0) {
                                        // The loading dialog is paired with loadingOnSuccess or
                                        // LoadingFail in the callbacks.
                                        loadingDialog();
                                        voteDetailPresenter.vote("", bean.getId(), "0", "1");
                                    }
                                }
                            });
                            tvZc.setOnClickListener(new ViewOnClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    if (state == 0) {
                                        loadingDialog();
                                        // Same call as the other button with the last two flags
                                        // swapped.
                                        voteDetailPresenter.vote("", bean.getId(), "1", "0");
                                    }
                                }
                            });
                            break;

                    }

                    break;
                case "1":
                    // An ended vote greys both buttons and attaches no listeners.
                    tvFd.setBackground(getResources().getDrawable(R.drawable.rect_hui_style));
                    tvZc.setBackground(getResources().getDrawable(R.drawable.rect_hui_style));
                    break;

            }
            ArrayList<VoteBean.DataBean.ListBean.VoteDetailsBean> voteDetails = bean.getVoteDetails();
            if (voteDetails != null) {
                for (int j = 0; j < voteDetails.size(); j++) {
                    // Only the first five avatars (indexes 0 to 4) are added.
                    if (j <= 4) {
                        imgHead.addData(voteDetails.get(j).getAvatarUrl());
                    }
                }
            }
        }

    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvTime = findViewById(R.id.tv_time);
        imgHead = findViewById(R.id.img_head);
        tvNumber = findViewById(R.id.tv_number);
        tvFd = findViewById(R.id.tv_fd);
        tvZc = findViewById(R.id.tv_zc);

        setBarTile("投票详情");
        setBarLeftImage(view -> finish());

    }

    @Override
    public void onVoteSuccess(String message) {
        loadingOnSuccess();
        // Set before the UI updates so both listeners ignore any later tap.
        state = 1;
        tvFd.setBackground(getResources().getDrawable(R.drawable.rect_hui_style));
        tvZc.setBackground(getResources().getDrawable(R.drawable.rect_hui_style));
        // The user's own avatar is appended after the ones added in initData.
        imgHead.addData(LoginInfoUtils.getLoginInfo().getAvatar());

        try {
            //开始创建网络请求的实体
            ReqVoteHeadsModel headsModel = new ReqVoteHeadsModel();
            headsModel
                    .setSign()
                    .setBody(new ReqVoteHeadsModel.ReqBoy()
                            .setCondition(new ReqVoteHeadsModel.Condition().setId(voteid).setPubEstateId(esateid)));
        } catch (Exception e) {
            LogUtils.error("投票回调失败");
        }
        // VoteActivity reloads on every return and does not read this code.
        setResult(1);
        showBaseToast(message);
    }

    @Override
    public void onFail(String err) {
        // state stays 0 here, so the buttons remain tappable after an error.
        LoadingFail();
        showBaseToast(err);
    }
}
