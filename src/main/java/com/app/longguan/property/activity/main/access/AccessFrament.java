/*
 * Shows one department's staff as a paged list in a refreshable RecyclerView. newInstance stores
 * the department, estate and staff ids as arguments, and initViews reads them back and sets up the
 * adapter. The lazy first load, pull-to-refresh and load-more each call the presenter's
 * estateStaff with the shared page counter. onAccessSuccess replaces the adapter data for page 1
 * and appends for later pages, and onFail ends the loading state.
 */
package com.app.longguan.property.activity.main.access;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.longguan.property.R;
import com.app.longguan.property.adapter.AccessAdapter;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.bean.mian.AccessBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class AccessFrament extends BaseMVPFragment implements AccessManageContract.AccessView {



    private RecyclerView rcyAccess;



    @InjectPresenter
    AccessPresenter accessPresenter;

    /**
     * Extra key for a staff list item; WriteAccessActivity reads it from its intent and passes it
     * on to the next screen.
     */
    public static final String STAFF_DATA = "STAFF_DATA";


    private String partId;//部门分类id
    private String estateId;//物业id
    private String staffId;//员工id


    /**
     * The ids travel as fragment arguments under fixed keys, and initViews reads them back with
     * the same keys.
     */
    public static AccessFrament newInstance(String partId, String estateId, String staffId) {
        Bundle bundle = new Bundle();
        bundle.putString("partId", partId);
        bundle.putString("estateId", estateId);
        bundle.putString("staffId", staffId);
        AccessFrament accessFrament = new AccessFrament();
        accessFrament.setArguments(bundle);
        return accessFrament;
    }


    private AccessAdapter accessAdapter;


    /**
     * The first visible load resets to page 1 and shows a loading dialog; a plain refresh shows
     * none.
     */
    @Override
    public void lazyLoadData() {
        loadingDialog();
        page = 1;
        accessPresenter.estateStaff("" + page, partId, estateId, staffId);
    }

    @Override
    protected void onBaseRefresh(RefreshLayout refreshlayout) {
        page = 1;
        accessPresenter.estateStaff("" + page, partId, estateId, staffId);
    }

    @Override
    protected void onBaseLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request; onAccessSuccess compares against this new value
        // to decide append versus replace, and onFail lowers it again.
        page++;
        accessPresenter.estateStaff("" + page, partId, estateId, staffId);
    }


    @Override
    public void initViews(View view) {

        rcyAccess = view.findViewById(R.id.rcy_access);

        // The ids are read before any load runs, and every later estateStaff call uses them
        // unchanged.
        partId = getBundle().getString("partId");
        estateId = getBundle().getString("estateId");
        staffId = getBundle().getString("staffId");

        rcyAccess.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; onAccessSuccess fills it through setmData or
        // setLoadmData.
        accessAdapter = new AccessAdapter(null, R.layout.adapter_access, mContext);
        rcyAccess.setAdapter(accessAdapter);
    }


    @Override
    public void initMvpData(@Nullable Bundle savedInstanceState) {


    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_access;
    }


    @Override
    public void onAccessSuccess(AccessBean bean) {
        setEndLoad();
        AccessBean.DataBean data = bean.getData();
        ArrayList<AccessBean.DataBean.ListBean> list = data.getList();

        // When the server's total page count equals the page just asked for, no further load-more
        // is offered. For example, totalPage 3 with page 3 just loaded disables load-more, and
        // that page's items are still shown below.
        if (data.getTotalPage()== page) {
            refresh.setNoMoreData(true);
        }


        if (list != null && list.size() > 0) {
            if (page == 1) {
                accessAdapter.setmData(list);
            } else {
                accessAdapter.setLoadmData(list);
            }
        } else if (page == 1) {
            // An empty or null first page shows the state pager; an empty later one ends paging.
            setStatePager();
        } else {
            refresh.setNoMoreData(true);
        }
    }

    @Override
    public void onFail(String message) {
        setPageFail(message);
        setEndLoad();
    }


}
