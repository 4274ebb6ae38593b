/*
 * A fragment back stack listener bound to a y6_2 host. Only onBackStackChanged uses the host,
 * passing it to y6_2.a. The cancelled, committed, progressed and started callbacks pass this
 * listener and their arguments unchanged to the matching static helpers of s_2.
 */
package callbacks;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;

import com.ogury.ad.internal.y6_2;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final y6_2 host;

    public BackStackListener(y6_2 host) {
        this.host = host;
    }

    @Override
    public final void onBackStackChangeCancelled() {
        s_2.a(this);
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean z) {
        s_2.b(this, fragment, z);
    }

    @Override
    public final void onBackStackChangeProgressed(BackEventCompat backEventCompat) {
        s_2.c(this, backEventCompat);
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean z) {
        s_2.d(this, fragment, z);
    }

    @Override
    public final void onBackStackChanged() {
        y6_2.a(host);
    }
}
