/*
 * setPages builds one full-size child per item, with only the first visible. A self-reposting
 * Runnable then advances the index modulo the page count, sliding the outgoing page off to the
 * left and the incoming page in from the right. The interval lives in turningTime: turning
 * restarts on attach and after setPages, and stops on detach.
 */
package com.app.longguan.property.base.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每条数据由 ViewCreator 建一页，startTurning 后按间隔依次向左滑到下一页，最后一页之后回到第一页
 */
public class CustomBanner<T> extends FrameLayout {

    private final List<View> pages = new ArrayList<>();
    private int current;
    private long turningTime;
    private int scrollDuration = 300;
    private OnPageClickListener<T> onPageClickListener;
    /**
     * Example with three pages: 0 → 1 → 2 → 0. The next run is posted as soon as the slide starts,
     * so the interval is counted from the start of a slide, not its end.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            View outgoing = pages.get(current);
            current = (current + 1) % pages.size();
            View incoming = pages.get(current);
            outgoing.animate().translationX(-getWidth()).setDuration(scrollDuration).withEndAction(() -> {
                // Once off screen, the old page is hidden and moved back to 0 so it is ready to
                // slide in again later.
                outgoing.setVisibility(INVISIBLE);
                outgoing.setTranslationX(0);
            });
            // The incoming page is placed one view width to the right before it becomes visible,
            // so it does not flash in place.
            incoming.setTranslationX(getWidth());
            incoming.setVisibility(VISIBLE);
            incoming.animate().translationX(0).setDuration(scrollDuration);
            postDelayed(this, turningTime);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(ViewCreator<T> creator, List<T> data) {
        // Any pending turn is dropped before the pages list is cleared, because the Runnable
        // indexes into that list.
        removeCallbacks(turn);
        removeAllViews();
        pages.clear();
        current = 0;
        for (int i = 0; data != null && i < data.size(); i++) {
            // position and item are copied into finals so each click listener reports its own
            // page.
            final int position = i;
            final T item = data.get(i);
            View page = creator.createView(getContext(), position);
            creator.updateUI(getContext(), page, position, item);
            page.setOnClickListener(v -> {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(position, item);
                }
            });
            page.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        // Restarts with the last interval, so replacing the data keeps an already running banner
        // turning.
        startTurning(turningTime);
    }

    /** Turns to the next page every turningTime ms (0 stops turning). */
    public void startTurning(long turningTime) {
        this.turningTime = turningTime;
        removeCallbacks(turn);
        // Nothing is scheduled for zero pages or one page; the Runnable's modulo and indexing need
        // at least one page.
        if (turningTime > 0 && pages.size() > 1) {
            postDelayed(turn, turningTime);
        }
    }

    /** How long one page takes to slide in, in ms. */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public void setOnPageClickListener(OnPageClickListener<T> onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning(turningTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback stops the self-reposting loop while the view is off screen.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }
}
