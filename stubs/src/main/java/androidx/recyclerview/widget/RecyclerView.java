// Stand-in for AndroidX RecyclerView: makes and binds a view for every item of its adapter and lays them all out in a scroll view (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private FrameLayout scroller;
    private ItemsLayout content;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean touching;
    private int measureWidthSpec;
    private int measureHeightSpec;
    private int pendingPosition = NO_POSITION;
    private int pendingOffset;
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (!touching) {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (scroller != null) {
            content.removeAllViews();
            removeView(scroller);
            scroller = null;
            content = null;
        }
        if (layout == null) {
            return;
        }
        // A layout manager already attached to another RecyclerView is taken over silently here;
        // AndroidX throws IllegalArgumentException for it.
        layout.recyclerView = this;
        boolean vertical = layout.orientation() == VERTICAL;
        scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        scroller.setNestedScrollingEnabled(isNestedScrollingEnabled());
        scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                contentScrolled(scrollX - oldScrollX, scrollY - oldScrollY);
            }
        });
        content = new ItemsLayout(getContext());
        scroller.addView(content, new LayoutParams(vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (ViewHolder holder : holders) {
            content.addView(holder.itemView);
        }
        // Bound items stay as they are: a real RecyclerView binds again only at a later layout, not in this call.
        if (holders.isEmpty()) {
            rebindAll();
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Without a layout manager the items are laid out as a vertical list. */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attachedViews.remove(this);
        }
        this.adapter = adapter;
        for (ViewHolder holder : holders) {
            holder.ownerView = null;
        }
        holders.clear();
        if (content != null) {
            content.removeAllViews();
        }
        if (adapter != null) {
            adapter.attachedViews.add(this);
            if (layoutManager == null) {
                // AndroidX never creates a layout manager on its own and, without one, lays
                // nothing out.
                setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                rebindAll();
            }
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Ignored in this stub; in AndroidX a fixed size lets adapter changes skip re-measuring the
     * RecyclerView itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (scroller != null) {
            scroller.setNestedScrollingEnabled(enabled);
        }
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scroller != null && scroller.canScrollHorizontally(direction);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureWidthSpec = widthMeasureSpec;
        measureHeightSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            removeCallbacks(idleCheck);
            // IDLE comes from this 100 ms timer after a release or the last scroll change, not
            // from the end of a drag or fling as in AndroidX. SETTLING is reported only for
            // scrolling that continues after a drag.
            postDelayed(idleCheck, 100);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void contentScrolled(int dx, int dy) {
        if (touching) {
            setScrollState(SCROLL_STATE_DRAGGING);
        } else if (scrollState == SCROLL_STATE_DRAGGING) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        // Listeners hear only movement of the scroll view. AndroidX also calls onScrolled with 0,
        // 0 after a layout changes the visible range.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, 100);
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    int itemViewCount() {
        return content == null ? 0 : content.getChildCount();
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    int firstVisibleItem() {
        if (content == null) {
            return NO_POSITION;
        }
        boolean vertical = layoutManager.orientation() == VERTICAL;
        int start = vertical ? scroller.getScrollY() : scroller.getScrollX();
        int end = start + (vertical ? scroller.getHeight() : scroller.getWidth());
        for (int i = 0; i < holders.size(); i++) {
            View view = holders.get(i).itemView;
            if (view.getVisibility() != GONE && (vertical ? view.getBottom() : view.getRight()) > start
                    && (vertical ? view.getTop() : view.getLeft()) < end) {
                return i;
            }
        }
        return NO_POSITION;
    }

    /** Puts the item's start the given offset from the list's start, now or after the next layout. */
    void scrollToItem(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        if (content != null && content.isLaidOut() && !content.isLayoutRequested()) {
            applyPendingScroll();
        }
    }

    private void applyPendingScroll() {
        int position = pendingPosition;
        pendingPosition = NO_POSITION;
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View view = holders.get(position).itemView;
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        if (layoutManager.orientation() == VERTICAL) {
            scroller.scrollTo(0, view.getTop() - lp.topMargin - pendingOffset);
        } else {
            scroller.scrollTo(view.getLeft() - lp.leftMargin - pendingOffset, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private ViewHolder bind(ViewHolder holder, int position) {
        int type = adapter.getItemViewType(position);
        if (holder == null || holder.viewType != type) {
            if (holder != null) {
                holder.ownerView = null;
            }
            holder = adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
        }
        holder.ownerView = this;
        if (position < holders.size()) {
            holders.set(position, holder);
        } else {
            holders.add(holder);
        }
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Every item again: holders of the same view type are reused in order, the rest made anew. */
    void rebindAll() {
        if (content == null || adapter == null) {
            return;
        }
        ArrayList<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder reuse = null;
            for (ViewHolder holder : old) {
                if (holder.viewType == type) {
                    reuse = holder;
                    break;
                }
            }
            old.remove(reuse);
            bind(reuse, i);
        }
        for (ViewHolder holder : old) {
            holder.ownerView = null;
        }
        syncViews();
    }

    int positionOf(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    /** The item views in the content in the order of the holders. */
    private void syncViews() {
        boolean same = content.getChildCount() == holders.size();
        for (int i = 0; same && i < holders.size(); i++) {
            same = content.getChildAt(i) == holders.get(i).itemView;
        }
        if (!same) {
            content.removeAllViews();
            for (ViewHolder holder : holders) {
                content.addView(holder.itemView);
            }
        }
        content.requestLayout();
    }

    /** The items in lines along the orientation, spanCount to a line, each line as thick as its thickest item. */
    private class ItemsLayout extends ViewGroup {
        private int cell;

        ItemsLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            boolean vertical = layoutManager.orientation() == VERTICAL;
            int spans = Math.max(1, layoutManager.spans());
            int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
            int crossMode = MeasureSpec.getMode(crossSpec);
            int crossSize = MeasureSpec.getSize(crossSpec);
            int alongSpec = vertical
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(measureHeightSpec)
                    - RecyclerView.this.getPaddingTop() - RecyclerView.this.getPaddingBottom()), MeasureSpec.getMode(measureHeightSpec))
                    : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(measureWidthSpec)
                    - RecyclerView.this.getPaddingLeft() - RecyclerView.this.getPaddingRight()), MeasureSpec.getMode(measureWidthSpec));
            int count = getChildCount();
            cell = crossSize / spans;
            if (crossMode != MeasureSpec.EXACTLY) {
                int cellSpec = crossMode == MeasureSpec.AT_MOST
                        ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.AT_MOST) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                cell = 0;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() != GONE) {
                        measureItem(child, vertical, cellSpec, alongSpec);
                        cell = Math.max(cell, extent(child, !vertical));
                    }
                }
            }
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            int along = 0;
            for (int start = 0; start < count; start += spans) {
                int line = 0;
                for (int i = start; i < Math.min(count, start + spans); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() != GONE) {
                        measureItem(child, vertical, cellSpec, alongSpec);
                        line = Math.max(line, extent(child, vertical));
                    }
                }
                along += line;
            }
            int cross = crossMode == MeasureSpec.EXACTLY ? crossSize : cell * spans;
            setMeasuredDimension(vertical ? cross : along, vertical ? along : cross);
        }

        private void measureItem(View child, boolean vertical, int cellSpec, int alongSpec) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int alongMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int crossChildSpec = getChildMeasureSpec(cellSpec, crossMargins, vertical ? lp.width : lp.height);
            int alongDimension = vertical ? lp.height : lp.width;
            int alongChildSpec;
            if (alongDimension >= 0) {
                alongChildSpec = MeasureSpec.makeMeasureSpec(alongDimension, MeasureSpec.EXACTLY);
            } else if (alongDimension == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(alongSpec) != MeasureSpec.UNSPECIFIED) {
                alongChildSpec = MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(alongSpec) - alongMargins),
                        MeasureSpec.getMode(alongSpec));
            } else {
                alongChildSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) {
                child.measure(crossChildSpec, alongChildSpec);
            } else {
                child.measure(alongChildSpec, crossChildSpec);
            }
        }

        /** The child's measured height (or width) with its margins. */
        private int extent(View child, boolean height) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            return height ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            boolean vertical = layoutManager.orientation() == VERTICAL;
            int spans = Math.max(1, layoutManager.spans());
            int count = getChildCount();
            int along = 0;
            for (int start = 0; start < count; start += spans) {
                int line = 0;
                for (int i = start; i < Math.min(count, start + spans); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int cross = (i - start) * cell;
                    int left = lp.leftMargin + (vertical ? cross : along);
                    int top = lp.topMargin + (vertical ? along : cross);
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                    line = Math.max(line, extent(child, vertical));
                }
                along += line;
            }
            if (pendingPosition != NO_POSITION) {
                applyPendingScroll();
            }
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            return p instanceof MarginLayoutParams;
        }

        @Override
        protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
            return new MarginLayoutParams(getContext(), attrs);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> attachedViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Every item is rebound at once, during this call. AndroidX only marks the data as changed
         * and rebinds at its next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attachedViews)) {
                view.rebindAll();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView ownerView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return ownerView == null ? NO_POSITION : ownerView.positionOf(this);
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public int getChildCount() {
            // Counts every item view, because all of them are kept as children. In AndroidX this
            // is only the views currently laid out, usually the visible ones plus a few.
            return recyclerView == null ? 0 : recyclerView.itemViewCount();
        }

        public int getItemCount() {
            return recyclerView == null ? 0 : recyclerView.itemCount();
        }

        /** @deprecated kept for the callers; items are always measured to their content. */
        @Deprecated
        public void setAutoMeasureEnabled(boolean enabled) {
        }

        int orientation() {
            return VERTICAL;
        }

        int spans() {
            return 1;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
