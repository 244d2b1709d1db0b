package com.app.longguan.property.activity.main.notice;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** What a finger does to the paged lists of the estate's screens. */
public final class ListGestures {

    private ListGestures() {
    }

    /** A finger drags the list up past its end and lets go: load more. */
    public static void pullUp(View refresh) {
        // A drag of 20000 px up is longer than any list, so it always overshoots the end.
        drag(refresh, -20000);
    }

    /** A finger drags the list down past its top and lets go: pull to refresh. */
    public static void pullDown(View refresh) {
        drag(refresh, 20000);
    }

    /** A finger taps the view at that point of it. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Twenty moves 20 ms apart, each one twentieth of dy further. For dy = -20000, step 5 is at y
     * - 5000.
     */
    private static void drag(View view, int dy) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 20f, 0));
        }
        // The UP comes at time + 420, 20 ms after the last move at time + 400.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 420, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The view of a list's row (the list holds its rows in a scroll view). */
    public static View row(RecyclerView list, int position) {
        // The list's child 0 is a scroll view whose child 0 holds the rows. The position counts
        // laid-out rows, not adapter items.
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    public static int rows(RecyclerView list) {
        // Counts the rows laid out, not the adapter's items.
        return list.getLayoutManager().getChildCount();
    }
}
