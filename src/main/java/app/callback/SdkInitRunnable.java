/*
 * Runs one parameterless static call chosen by the init type given at construction. Type 0 calls
 * P4.c, 1 calls k3_2.O, 2 calls MetadataIndexer.a and 3 calls ModelManager.a. Any other value,
 * negatives included, calls ANRDetector.a().
 */
package app.callback;

import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.inmobi.media.P4;
import com.inmobi.media.k3_2;

public final class SdkInitRunnable implements Runnable {
    public final int initType;

    public SdkInitRunnable(int initType) {
        this.initType = initType;
    }

    @Override
    public final void run() {
        switch (initType) {
            case 0:
                P4.c();
                break;
            case 1:
                k3_2.O();
                break;
            case 2:
                MetadataIndexer.a();
                break;
            case 3:
                ModelManager.a();
                break;
            default:
                ANRDetector.a();
                break;
        }
    }
}
