/*
 * Passes each touch event and its view to the static M6.a and returns that result as the flag for
 * whether the event was consumed.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.M6;

public final class WebTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        return M6.a(v, motionEvent);
    }
}
