/*
 * Shows one paged list of notices for a message type, filled through InfoPresenter and reloaded by
 * pull-down, load-more and a login event on LiveDataBus. The inherited page field drives paging:
 * page 1 replaces the adapter data, a higher page appends, and reaching the reported total page
 * count turns off load-more. Every request takes the estate id from LoginInfoUtils, not from the
 * estateId argument.
 */
package com.app.longguan.property.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.base.BaseRcyAdapter;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.bus.LiveDataBus;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.bean.news.InfoBean;
import com.app.longguan.property.fragment.ThreeFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class InfoFragment extends BaseMVPFragment implements InfoManageContract.InfoView {
    /**
     * Both are filled from the fragment arguments in initViews; msgType is then sent with every
     * request.
     */
    String msgType, estateId;
    private RecyclerView rcyInfo;
    private BaseRcyAdapter adapter;

    /**
     * The values travel in the arguments bundle under ThreeFragment's keys, so Android restores
     * them if the fragment is recreated.
     */
    public static InfoFragment newInstance(String msgType, String estateId) {
        Bundle args = new Bundle();
        args.putString(ThreeFragment.MSG_TYPE, msgType);
        args.putString(ThreeFragment.MSG_ESTATE, estateId);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoadData() {
        loadingDialog();
        page = 1;
        presenter.infoNotice(page + "", "", msgType, LoginInfoUtils.getEstateId());
        // The observer is bound to this fragment's lifecycle. Whenever the bus posts "login", it
        // resets to page 1 so the list is replaced for the newly signed-in user.
        LiveDataBus.get().with("login", String.class).observe(this, s -> {
            if ("login".equals(s)) {
                page = 1;
                presenter.infoNotice(page + "", "", msgType, LoginInfoUtils.getEstateId());
            }
        });
    }


    @InjectPresenter
    InfoPresenter presenter;


    @Override
    protected void onBaseLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request; onFail rolls it back if it fails.
        page++;
        presenter.infoNotice(page + "", "", msgType, LoginInfoUtils.getEstateId());
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccessInfoNotice replace the list rather than append to it.
        page = 1;
        presenter.infoNotice(page + "", "", msgType, LoginInfoUtils.getEstateId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    public void initViews(View view) {
        rcyInfo = view.findViewById(R.id.rcy_info);
        msgType = getBundle().getString(ThreeFragment.MSG_TYPE);
        estateId = getBundle().getString(ThreeFragment.MSG_ESTATE);
        rcyInfo.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data. bindView reads each row back from adapter.getmData(),
        // which setmData or setLoadmData fills.
        adapter = new BaseRcyAdapter(null, R.layout.adapter_info) {
            @Override
            public void bindView(@NonNull BaseViewHolder holder, int position) {
                InfoBean.DataBean.ListBean data = (InfoBean.DataBean.ListBean) adapter.getmData().get(position);

                holder.setText(R.id.tv_ada_time, data.getGetTime());
                TextView tv = holder.getView(R.id.tv_ada_state);
                // A readStatus of "0" marks the notice unread in blue. Any other value, null
                // included, shows as read in grey.
                if ("0".equals(data.getReadStatus())) {
                    tv.setTextColor(getResources().getColor(R.color.color_5062f3));
                    holder.setText(R.id.tv_ada_state, "未读");
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_999999));
                    holder.setText(R.id.tv_ada_state, "已读");
                }


                holder.setText(R.id.tv_ada_title, data.getContent());
            }
        };
        rcyInfo.setAdapter(adapter);
    }

    @Override
    public void onSuccessInfoNotice(InfoBean info) {
        setEndLoad();
        InfoBean.DataBean infoBean = info.getData();
        if (infoBean != null) {
            // Only an exact match stops load-more. For example, with totalPage 3 the flag is set
            // once page is 3.
            if (infoBean.getTotalPage() == page) {
                refresh.setNoMoreData(true);
            }
            ArrayList<InfoBean.DataBean.ListBean> listBeans = infoBean.getList();
            // An empty first page shows the state pager; an empty later one ends paging and the
            // earlier items stay shown.
            if (listBeans != null && listBeans.size() > 0) {
                // Page 1 replaces the list, as after a refresh or login; later pages append to the
                // rows already shown.
                if (page == 1) {
                    adapter.setmData(listBeans);
                } else {
                    adapter.setLoadmData(listBeans);
                }
            } else if (page == 1) {
                setStatePager();
            } else {
                refresh.setNoMoreData(true);
            }
        } else {
            // A null data object is handled like an empty first page, whatever the current page
            // number.
            setStatePager();
        }
    }

    @Override
    public void onFail(String msg) {
        // Reached for any request error, whether it came from the first load, a refresh or a
        // load-more.
        setEndLoad();
        setPageFail(msg);
    }

    @Override
    public void initMvpData(@Nullable Bundle savedInstanceState) {

    }
}
