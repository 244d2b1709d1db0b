/*
 * Builds a tabbed screen of staff lists, one tab per department of the estate whose id
 * LoginInfoUtils returns. initData asks the presenter for the departments. onTabSuccess hands them
 * to initContent, which makes a title and an AccessFrament for each department and binds them to
 * the ViewPager through VpAdapter. initTab then styles the TabLayout and links it to the pager. A
 * failed department request only switches to the state pager.
 */
package com.app.longguan.property.activity.main.access;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.bean.mian.EstateDepartmentBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class EstateAccessActivity extends BaseMvpActivity implements EstateAccessManageContract.EstateAccessView {


    private TabLayout tbTab;
    private ViewPager vpPage;

    ArrayList<Fragment> tabFragments;
    ArrayList<String> tabTitles;

    @InjectPresenter
    EstateAccessPresenter estateAccessPresenter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        estateAccessPresenter.estateTab(LoginInfoUtils.getEstateId());


    }


    @Override
    protected void initView() {
        setBarTile("物业评价");
        setBarLeftImage(v -> finish());
        tbTab = findViewById(R.id.tb_tab);
        vpPage = findViewById(R.id.vp_page);

    }


    /**
     * With a null list, tabFragments and tabTitles are never assigned, so the adapter gets null
     * lists and getCount reports 0 pages. An empty list gives empty lists and the same zero count.
     */
    private void initContent(ArrayList<EstateDepartmentBean.DataBean> list) {
        if (list != null) {
            tabFragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                EstateDepartmentBean.DataBean dataBean = list.get(i);
                tbTab.addTab(tbTab.newTab().setText(dataBean.getPartName()));
                tabTitles.add(dataBean.getPartName());
                // Each fragment gets the department id and estate id, with an empty string as its
                // staff id.
                tabFragments.add(AccessFrament.newInstance(dataBean.getId(), dataBean.getEstateId(),""));
            }
        }
        vpPage.setAdapter(new VpAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        initTab();

    }

    private void initTab() {
        // Scrollable mode keeps each tab at its natural width, however many departments there are.
        tbTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tbTab.setTabTextColors(ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_333333));
        // The selected-tab indicator takes the stored theme color, parsed by StyleUtils.
        tbTab.setSelectedTabIndicatorColor(StyleUtils.parseColor(LoginInfoUtils.getThemeColor()));
        // This must follow setAdapter, because setupWithViewPager builds its tabs from the
        // adapter's page titles and keeps the selected tab and the page in step.
        tbTab.setupWithViewPager(vpPage);
    }


    @Override
    public void onFail(String message) {
        setStatePager(1);
    }

    @Override
    public void onTabSuccess(EstateDepartmentBean bean) {
        initContent(bean.getData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estate_access;
    }

    /**
     * Holds the fragment and title lists by reference. getItem and getPageTitle index both lists
     * with the same position, so their orders must match.
     */
    class VpAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> mArrayFram;
        ArrayList<String> mTitles;

        public VpAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> framgents, ArrayList<String> framgentTitles) {
            super(fm);
            mArrayFram = framgents;
            mTitles = framgentTitles;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return mArrayFram.get(i);
        }


        @Override
        public int getCount() {
            return mArrayFram != null ? mArrayFram.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }


        /**
         * Both destroyItem overloads are empty, so a page's fragment is not detached when it
         * leaves the pager's window.
         */
        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }
}
