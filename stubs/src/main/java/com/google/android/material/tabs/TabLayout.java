// Stand-in for Material TabLayout: a row of tabs (text or custom view) with a selection indicator, optionally tied to a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private Tab selectedTab;
    private int mode = MODE_FIXED;
    private ColorStateList tabTextColors;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabSelectedListener pagerTabListener;
    private final DataSetObserver pagerAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            indicatorPaint.setColor(accent.data);
        }
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selectedTab != null) {
                    View view = selectedTab.view;
                    // The indicator is drawn at once under the selected tab; unlike Material's, it
                    // does not slide from the old tab to the new one.
                    canvas.drawRect(view.getLeft(), getHeight() - 2 * density, view.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tabs.add(tab);
        strip.addView(tab.view, tabLayoutParams());
        tab.view.update();
        if (setSelected) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.getPosition();
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
            tab.view.update();
        }
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        tabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) {
            tab.view.update();
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        strip.invalidate();
    }

    /** Tabs from the pager's page titles; a tapped tab turns the pager, a turned pager selects its tab. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerTabListener != null) {
            removeOnTabSelectedListener(pagerTabListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerAdapterObserver);
        }
        viewPager = pager;
        pagerAdapter = null;
        if (pager == null) {
            return;
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            // Scroll offsets are ignored, so during a swipe the indicator stays put and moves only
            // when onPageSelected picks the new tab, where Material's indicator follows the drag.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != getSelectedTabPosition() && position < getTabCount()) {
                    selectTab(getTabAt(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
        // The adapter is read once here; Material also listens for the pager getting a new
        // adapter, but here a later setAdapter on the pager leaves the tabs on the old adapter
        // until setupWithViewPager is called again.
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(pagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        int current = viewPager.getCurrentItem();
        if (current < getTabCount()) {
            selectTab(getTabAt(current));
        }
    }

    void selectTab(Tab tab) {
        Tab current = selectedTab;
        if (current == tab) {
            if (current != null) {
                for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        selectedTab = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
        strip.invalidate();
        if (tab != null && mode == MODE_SCROLLABLE) {
            final View view = tab.view;
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
                }
            });
        }
        if (current != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabSelected(tab);
            }
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return mode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        final TabLayout parent;
        final TabView view;
        private CharSequence text;
        private View customView;

        Tab(TabLayout parent) {
            this.parent = parent;
            view = parent.new TabView(this);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.update();
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return parent.tabs.indexOf(this);
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /** One tab: its text, or its custom view instead; a tap selects it. */
    class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;

        /**
         * No ripple or background drawable is set on the tab view, unlike Material's tabs, so a
         * tap gives no touch feedback.
         */
        TabView(Tab tab) {
            super(TabLayout.this.getContext());
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int padding = (int) (12 * density);
            setPadding(padding, 0, padding, 0);
            setMinimumHeight((int) (48 * density));
            textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabView.this.tab.select();
                }
            });
        }

        void update() {
            View custom = tab.customView;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (child != textView && child != custom) {
                    removeViewAt(i);
                }
            }
            if (custom != null && custom.getParent() != this) {
                if (custom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                addView(custom);
            }
            textView.setText(tab.text);
            textView.setVisibility(custom == null && !TextUtils.isEmpty(tab.text) ? VISIBLE : GONE);
            if (tabTextColors != null) {
                textView.setTextColor(tabTextColors);
            }
            setMinimumWidth(mode == MODE_SCROLLABLE ? (int) (72 * density) : 0);
        }
    }
}
