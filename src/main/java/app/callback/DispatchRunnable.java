/*
 * Runs one of four deferred actions that each take two objects, with the branch fixed by the
 * action type given at construction. Types 0 to 2 pass both objects to static methods of other
 * classes. Any other value uses a GaugeCollector and a Timer to take a gauge reading and keeps it.
 * Both objects are cast in run(), so callers must supply them in the order their branch expects.
 */
package app.callback;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.firebase.perf.util.Timer;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.o1_2;
import com.inmobi.media.t3_2;

import java.util.LinkedHashMap;

import net.pubnative.lite.sdk.utils.PNBitmapDownloader;

import app.gauge.GaugeCollector;

import app.metrics.GaugeReading;

public final class DispatchRunnable implements Runnable {

    public final int actionType;

    public final Object first;

    public final Object second;

    public DispatchRunnable(int actionType, Object obj, Object obj2) {
        this.actionType = actionType;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                o1_2.b((o1_2) this.first, (AdMetaInfo) this.second);
                return;
            case 1:
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.first;
                Context context = (Context) this.second;
                t3_2.a(linkedHashMap, context);
                return;
            case 2:
                PNBitmapDownloader.a((PNBitmapDownloader) this.first, (Bitmap) this.second);
                return;
            default:
                GaugeCollector collector = (GaugeCollector) this.first;
                Timer timer = (Timer) this.second;
                // collect can return null, and only a non-null reading is appended to readings, so
                // this path never adds a null entry. The break and the return both end run().
                GaugeReading reading = collector.collect(timer);
                if (reading != null) {
                    collector.readings.add(reading);
                    break;
                }
                return;
        }
    }
}
