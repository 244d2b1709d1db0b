package com.app.longguan.property.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a tap coming within a second of the last one it passed on.
 */
public abstract class ViewOnClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starts one interval back, so the first tap passes even when elapsedRealtime is still below
     * 1000.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The gap counts from the last tap passed on: taps at 0, 600 and 1100 ms pass the first
        // and third.
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public void onSingleClick(View v) {
    }
}
