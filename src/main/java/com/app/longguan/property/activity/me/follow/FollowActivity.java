/*
 * Shows an image and a list of titled text entries for the logged-in user's estate. initView binds
 * the views and builds an adapter with no data. initData shows a loading dialog and asks the
 * presenter for data keyed by LoginInfoUtils.getEstateId(). The presenter answers through
 * onSucessItem or onFail, and each of these ends the loading state. On success the image URL is
 * loaded into imgScan with Glide and the returned list replaces the adapter's data.
 */
package com.app.longguan.property.activity.me.follow;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.me.FollowBean;

public class FollowActivity extends BaseMvpActivity implements FollowManageContract.FollowView {

    private ImageView imgScan;
    private RecyclerView rcyItem;
    @InjectPresenter
    FollowPresenter presenter;

    private BaseRcyAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadingDialog();
        presenter.followInfo(LoginInfoUtils.getEstateId());
    }

    @Override
    protected void initView() {

        imgScan = findViewById(R.id.img_scan);
        rcyItem = findViewById(R.id.rcy_item);

        setBarTile("关注我们");
        setBarLeftImage(v -> finish());
        initRcy();
    }

    private void initRcy() {
        rcyItem.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data, so rows appear only after onSucessItem calls
        // setmData. bindView reads each row from the outer adapter field, so that field must hold
        // this same instance.
        adapter = new BaseRcyAdapter<FollowBean.DataBean.ListBean>(null, R.layout.adapter_follow) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                FollowBean.DataBean.ListBean listBean = (FollowBean.DataBean.ListBean) adapter.getmData().get(position);
                holder.setText(R.id.tv_ada_title, listBean.getTitle());
                holder.setText(R.id.tv_ada_content, listBean.getContent());
            }
        };
        rcyItem.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public void onFail(String msg) {
        LoadingFail();

        showBaseToast(msg);
    }

    @Override
    public void onSucessItem(FollowBean bean) {
        loadingOnSuccess();
        FollowBean.DataBean dataBean = bean.getData();

        // If the response data is null, the image and the list stay as they were, even though the
        // loading state has already been cleared.
        if (dataBean != null) {
            GlideUtils.loadGlideComm(mContext, dataBean.getUrl(), imgScan);
            adapter.setmData(dataBean.getList());
        }
    }
}
