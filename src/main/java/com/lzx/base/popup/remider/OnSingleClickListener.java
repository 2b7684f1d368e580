/*
 * Click listener that drops repeat clicks within 800 ms of the last accepted one.
 */
package com.lzx.base.popup.remider;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：同一监听在间隔内的再次点击被忽略
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 800;
    /**
     * Starts at minus the delay so the first click always passes: at time 100, 100 minus (minus
     * 800) is 900, which is at least 800.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        // elapsedRealtime is not affected by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        // Example: accepted at 5000, a click at 5700 is dropped and one at 5800 passes; dropped
        // clicks do not reset the timer.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
