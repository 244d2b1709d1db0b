// Stand-in for AndroidX ViewPager: shows one page of its adapter at a time, pages side by side, changed by setCurrentItem or a horizontal drag.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private PagerAdapter adapter;
    private final TreeMap<Integer, Object> items = new TreeMap<>();
    private int currentItem;
    /**
     * The limit is fixed at one page on each side. AndroidX also defaults to one, but
     * setOffscreenPageLimit can change it there, and this stub has no such method.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 1;
    private OnPageChangeListener singleListener;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // AndroidX asks the adapter's getItemPosition where each page moved. This stub keeps
            // existing pages at their old positions and only clamps the current item into range
            // before repopulating.
            int count = adapter.getCount();
            if (currentItem >= count) {
                setCurrentItem(Math.max(0, count - 1));
            }
            populate();
        }
    };
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                adapter.destroyItem(this, item.getKey(), item.getValue());
            }
            adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            currentItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        populate();
        // The smoothScroll flag is ignored, so the stub always jumps straight to the page.
        // AndroidX animates the move and reports SCROLL_STATE_SETTLING, a state this stub never
        // dispatches.
        scrollTo(currentItem * pageWidth(), 0);
        if (changed) {
            for (OnPageChangeListener listener : pageListeners()) {
                listener.onPageSelected(item);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** @deprecated use {@link #addOnPageChangeListener(OnPageChangeListener)} */
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        singleListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** Pages within the offscreen limit of the current one exist; the others are handed back to the adapter. */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int start = Math.max(0, currentItem - OFFSCREEN_PAGE_LIMIT);
        int end = Math.min(count - 1, currentItem + OFFSCREEN_PAGE_LIMIT);
        for (Integer position : new ArrayList<>(items.keySet())) {
            if (position < start || position > end) {
                adapter.destroyItem(this, position, items.remove(position));
            }
        }
        for (int position = start; position <= end; position++) {
            if (!items.containsKey(position)) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        if (items.containsKey(currentItem)) {
            adapter.setPrimaryItem(this, currentItem, items.get(currentItem));
        }
        adapter.finishUpdate(this);
        requestLayout();
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (Map.Entry<Integer, Object> item : items.entrySet()) {
                if (adapter.isViewFromObject(child, item.getValue())) {
                    int left = getPaddingLeft() + item.getKey() * width;
                    child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                            getPaddingTop() + child.getMeasuredHeight());
                }
            }
        }
        if (!dragging) {
            scrollTo(currentItem * width, 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = pageWidth();
        if (width > 0) {
            int position = l / width;
            int offsetPixels = l - position * width;
            for (OnPageChangeListener listener : pageListeners()) {
                listener.onPageScrolled(position, offsetPixels / (float) width, offsetPixels);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(ev.getX() - downX);
            // Here the horizontal move only has to exceed the vertical one. AndroidX needs it to
            // exceed twice the vertical move, and it does not intercept while a child view can
            // still scroll horizontally.
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                startDrag(ev.getX());
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * pageWidth();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - ev.getX()))), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int target = currentItem;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pageWidth() > 0) {
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocity = velocityTracker.getXVelocity();
                        // AndroidX also needs a minimum fling distance, and it rounds the target
                        // with a bias toward the current page before settling with an animation.
                        // Here velocity alone or plain rounding to the nearest page picks the
                        // target, and the view then jumps straight to it.
                        target = Math.abs(velocity) > minimumFlingVelocity
                                ? (velocity < 0 ? currentItem + 1 : currentItem - 1)
                                : Math.round(getScrollX() / (float) pageWidth());
                    }
                    setCurrentItem(target, false);
                    scrollTo(currentItem * pageWidth(), 0);
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        dispatchScrollState(SCROLL_STATE_DRAGGING);
    }

    private void dispatchScrollState(int state) {
        for (OnPageChangeListener listener : pageListeners()) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private ArrayList<OnPageChangeListener> pageListeners() {
        ArrayList<OnPageChangeListener> all = new ArrayList<>();
        if (singleListener != null) {
            all.add(singleListener);
        }
        all.addAll(listeners);
        return all;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
