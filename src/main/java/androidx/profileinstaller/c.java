/*
 * A Runnable whose constructor fixes which callback it replays. The diagnostics constructor sets
 * kind 0, and run passes the callback, code and data to ProfileInstaller.b. The reward-listener
 * constructor sets kind 1, and run passes the listener, ad and code to l2_2.G.
 */
package androidx.profileinstaller;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

public final class c implements Runnable {
    public final int b;
    public final Object d;
    /**
     * Holds the integer code for either path; on the reward path it is passed last to l2_2.G.
     */
    public final int c;
    public final Object e;

    public c(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data) {
        this.b = 0;
        this.d = diagnosticsCallback;
        this.c = code;
        this.e = data;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) this.d, this.c, this.e);
                break;
            // Only kind 1 reaches here, since the two constructors set b only to 0 or 1 and b is
            // final.
            default:
                l2_2.G((AppLovinAdRewardListener) this.d, (AppLovinAd) this.e, this.c);
                break;
        }
    }

    public c(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, int code) {
        this.b = 1;
        this.d = appLovinAdRewardListener;
        this.e = appLovinAd;
        this.c = code;
    }
}
