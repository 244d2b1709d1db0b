// Stand-in for AndroidX LinearLayoutManager: a RecyclerView's items in one vertical or horizontal line (reverse layout unsupported; the app never asks for it).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }

    /**
     * Ignored in this stub; in AndroidX it chooses whether the scrollbar thumb is sized from
     * visible pixels or from item counts.
     */
    public void setSmoothScrollbarEnabled(boolean enabled) {
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.firstVisibleItem();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToItem(position, offset);
        }
    }

    @Override
    int orientation() {
        return orientation;
    }
}
