/*
 * Order screen that holds five order fragments in a ViewPager, with five radio buttons acting as
 * its tabs. initView finds the views and sets the title bar. It then builds the button array and
 * the fragment list in matching order, attaches the pager adapter and selects tab 0. Swiping
 * checks the button at the new page's index, and clicking a button checks it and moves the pager
 * there, so tabs and pages stay in step through one shared position.
 */
package com.app.longguan.property.activity.me.order;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.longguan.property.R;
import com.app.longguan.property.base.basemvp.BaseMvpActivity;
import com.app.longguan.property.base.listener.ViewOnClickListener;

import java.util.ArrayList;

public class MyOrderActivity extends BaseMvpActivity {
    private RadioGroup rgRoot;

    private RadioButton rbOne;

    private RadioButton rbTwo;

    private RadioButton rbThree;

    private RadioButton rbFour;

    private RadioButton rbFive;

    private ViewPager vpPage;

    /**
     * Filled once in initView, and VPAdapter reads it for both page lookup and page count, so the
     * pager has pages only after those five adds.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Entry i is the tab for page i. onPageSelected indexes this array directly, so it needs at
     * least as many entries as the pager has pages.
     */
    private RadioButton[] rbButtons;

    @Override
    protected void initView() {

        rbOne = findViewById(R.id.rb_one);
        rbTwo = findViewById(R.id.rb_two);
        rbThree = findViewById(R.id.rb_three);
        rbFour = findViewById(R.id.rb_four);
        rbFive = findViewById(R.id.rb_five);
        vpPage = findViewById(R.id.vp_page);
        rgRoot = findViewById(R.id.rg_root);

        setBarTile("我的订单");
        setBarLeftImage(v -> finish());

        // The order here must match the order in which fragments are added to mFragments, because
        // both are indexed by the same position.
        rbButtons = new RadioButton[]{rbOne, rbTwo, rbThree, rbFour, rbFive};
        mFragments.add(OneOrderFragment.newInstance());
        mFragments.add(TwoOrderFragment.newInstance());
        mFragments.add(ThreeOrderFragment.newInstance());
        mFragments.add(FourOrderFragment.newInstance());
        mFragments.add(FiveOrderFragment.newInstance());
        // The adapter is attached before initTab runs, so that initTab's setCurrentItem(0) has
        // pages to select.
        initPageView();

        initTab();
    }

    private void initPageView() {

        vpPage.setAdapter(new VPAdapter(getSupportFragmentManager()));
        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button at the new position keeps the tabs in step with swipes; for
                // example, swiping to page 2 checks rbThree.
                rbButtons[position].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        rbButtons[0].setChecked(true);
        vpPage.setCurrentItem(0);
        for (int i = 0; i < rbButtons.length; i++) {
            // A final copy of the loop index for the listener to capture, so each button keeps its
            // own position.
            final int finalI = i;
            rbButtons[i].setOnClickListener(new ViewOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    rbButtons[finalI].setChecked(true);
                    // When the page actually changes, onPageSelected also checks this same button,
                    // so that check is simply repeated.
                    vpPage.setCurrentItem(finalI);
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    /**
     * Serves the fragments prebuilt in mFragments instead of creating them in getItem, so page i
     * is always mFragments.get(i).
     */
    class VPAdapter extends FragmentPagerAdapter {

        public VPAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Falls back to zero pages if the list is null. The field is initialized at its
            // declaration and never reassigned, so here it gives five pages.
            return mFragments != null ? mFragments.size() : 0;
        }
    }

}
