/*
 * Each listener instance remembers when it last passed a click on to onNoDoubleClick.
 */
package com.lanmenex.app.event;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click arriving within 1000 ms of the last accepted one.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one delay in the past so the first click always passes, even at uptime 0: 0 - (-1000)
     * = 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not move the window: after a click accepted at 5000, a click at
        // 5600 is dropped and one at 6000 passes.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
