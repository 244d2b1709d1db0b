/*
 * Shows the message page as a tab strip over a ViewPager. lazyLoadData asks the presenter for the
 * message categories of the current estate. The reply in itemView builds one InfoFragment and one
 * title-and-icon PhotoBean per category. Both lists feed a new VpFraAdapter, and the TabLayout is
 * then linked to the pager and each tab gets a custom view. The icon URL for each tab is picked
 * according to the screen density bucket.
 */
package com.app.longguan.property.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.longguan.property.R;
import com.app.longguan.property.activity.news.InfoFragment;
import com.app.longguan.property.base.basemvp.BaseMVPFragment;
import com.app.longguan.property.base.basemvp.InjectPresenter;
import com.app.longguan.property.base.utils.GlideUtils;
import com.app.longguan.property.base.utils.LoginInfoUtils;
import com.app.longguan.property.base.utils.StyleUtils;
import com.app.longguan.property.bean.commenbean.PhotoBean;
import com.app.longguan.property.bean.news.NewsTitleBean;
import com.app.longguan.property.fragment.msg.MsgManageContract;
import com.app.longguan.property.fragment.msg.MsgPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ThreeFragment extends BaseMVPFragment implements MsgManageContract.MsgView {


    @InjectPresenter
    MsgPresenter presenter;


    private TabLayout tbFraTab;
    private ViewPager vpFraPage;

    /**
     * These two lists run in parallel: index i of tabTitles describes the tab whose page is index
     * i of tabFragments. Both lists are rebuilt on each non-null reply.
     */
    ArrayList<Fragment> tabFragments;
    ArrayList<PhotoBean> tabTitles;
    private ImageView imgTabHead;
    private TextView tvTabTitle;

    public static final String MSG_TYPE = "MSG_TYPE";
    public static final String MSG_ESTATE = "MSG_ESTATE";

    public static ThreeFragment newInstance() {
        Bundle args = new Bundle();
        ThreeFragment fragment = new ThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoadData() {
        // Categories are requested for the estate id held in login info. The reply arrives in
        // itemView, or in onFail if the request fails.
        presenter.item(LoginInfoUtils.getEstateId());

    }

    @Override
    public void initViews(View view) {

        tbFraTab = view.findViewById(R.id.tb_fra_tab);
        vpFraPage = view.findViewById(R.id.vp_fra_page);
        setBarTile("消息");
    }

    private void initContent(ArrayList<NewsTitleBean.DataBean> data) {
        // With null data both lists keep their earlier values, which are null on the first load.
        // The new adapter then reports zero pages, so no tabs are built.
        if (data != null) {
            tabFragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                NewsTitleBean.DataBean dataBean = data.get(i);
                tabTitles.add(new PhotoBean().setName(dataBean.getTitle()).setAbPath(getUrl(dataBean)));
                // Each page receives the message type and estate id of its own category.
                tabFragments.add(InfoFragment.newInstance(dataBean.getMsgType(), dataBean.getEstateId()));
            }
        }
        // A new adapter replaces any earlier one each time categories arrive.
        VpFraAdapter vpFraAdapter = new VpFraAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        vpFraPage.setAdapter(vpFraAdapter);
        initTab(vpFraAdapter);

    }

    private void initTab(VpFraAdapter adapter) {
        // Unselected tab text uses color_999999 and selected tab text uses color_333333. The
        // indicator takes the theme color stored in login info.
        tbFraTab.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_999999), ContextCompat.getColor(mContext, R.color.color_333333));
        tbFraTab.setSelectedTabIndicatorColor(StyleUtils.parseColor(LoginInfoUtils.getThemeColor()));
        // setupWithViewPager recreates one tab per adapter page, so the custom views must be set
        // after it. It also relies on setAdapter having been called first in initContent.
        tbFraTab.setupWithViewPager(vpFraPage);
        for (int i = 0; i < tbFraTab.getTabCount(); i++) {
            TabLayout.Tab tabAt = tbFraTab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(adapter.getView(i));
            }
        }
        vpFraPage.setCurrentItem(0);
    }

    @Override
    public void initMvpData(@Nullable Bundle arg) {

    }

    @Override
    public void itemView(NewsTitleBean bean) {
        initContent(bean.getData());
    }

    @Override
    public void onFail(String msg) {
        // The msg argument is ignored, and a fixed failure text is shown instead.
        loadingFail("加载失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }


    /**
     * Pager adapter over the parallel fragment and title lists. getView reads mTitles at the same
     * index as getItem, so both lists need the same length.
     */
    class VpFraAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> mArrayFram;
        ArrayList<PhotoBean> mTitles;

        public VpFraAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> mArrayFram, ArrayList<PhotoBean> mTitles) {
            super(fm);
            this.mArrayFram = mArrayFram;
            this.mTitles = mTitles;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return mArrayFram.get(i);
        }

        @Override
        public int getCount() {
            // A null fragment list counts as zero pages, and that is what keeps a null first reply
            // from failing.
            return mArrayFram != null ? mArrayFram.size() : 0;
        }

        public View getView(int position) {

            // Inflated with a null parent, so the root layout params in tab_news are not applied
            // to the tab view.
            View v = LayoutInflater.from(mContext).inflate(R.layout.tab_news, null);
            ImageView headView = v.findViewById(R.id.img_tab_head);
            TextView titleView = v.findViewById(R.id.tc_tab_title);

            titleView.setText(mTitles.get(position).getName());
            // The image path is the density-specific URL chosen in getUrl when the list was built.
            GlideUtils.loadGlide(mContext, mTitles.get(position).getAbPath(), headView);
            return v;
        }

        /**
         * Neither destroyItem overload calls the superclass. Pages that leave the pager window
         * stay attached and keep their state.
         */
        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    }

    private String getUrl(NewsTitleBean.DataBean dataBean) {
        String data = null;
        // Density bucket 0, 1 or 2 picks icon 1, 2 or 3, so a bucket of 1 returns
        // getAndroidIcon2(). Any other value leaves data null.
        switch (StyleUtils.getTypeDpi()) {
            case 0:
                data = dataBean.getAndroidIcon1();
                break;
            case 1:
                data = dataBean.getAndroidIcon2();
                break;
            case 2:
                data = dataBean.getAndroidIcon3();
                break;

        }
        return data;
    }

}
