/*
 * Recomputes the remaining seconds from the host's stored count and this ticker's fixed offset,
 * and switches the views once the count reaches zero.
 */
package app.ads.view;

import android.view.View;

/**
 * Updates the remaining-seconds label of the ad view; once no time is
 * left, hides the countdown views and shows the final one.
 */
public final class CountdownTicker implements Runnable {

    public final com.tp.adx.sdk.ui.l host;
    public final int tickBase;

    public CountdownTicker(com.tp.adx.sdk.ui.l host, int tickBase) {
        this.host = host;
        this.tickBase = tickBase;
    }

    @Override
    public void run() {
        com.tp.adx.sdk.ui.l v = this.host;
        // Example: with v.o at 4 and tickBase at 2000, remainingMs is 3000 and the label reads
        // "3s". With tickBase at 5000 it is 0, and the final view shows. Division truncates, so
        // 999 ms counts as 0.
        int remainingMs = (v.o + 1) * 1000 - this.tickBase;
        int remainingSecs = remainingMs / 1000;

        if (v.q) {
            v.h.setVisibility(View.VISIBLE);
        }
        if (remainingSecs > 0) {
            v.g.setText(String.valueOf(Integer.valueOf(remainingSecs)) + "s");
            return;
        }
        v.g.setVisibility(View.GONE);
        v.h.setVisibility(View.GONE);
        v.i.setVisibility(View.VISIBLE);
    }
}
