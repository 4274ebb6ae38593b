/*
 * Passes every touch event and its view unchanged to the static za_2.a and returns that result as
 * the flag for whether the event was consumed.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.za_2;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        return za_2.a(v, motionEvent);
    }
}
