/*
 * Tests GuruMaxAdapter by calling its MAX adapter methods directly, with MaxHost listener proxies
 * that append each callback, formatted as text, to one shared list. Loaded ads are kept in two
 * static maps keyed by placement and shared by every adapter instance, so each test clears the
 * maps first. Tests idle the main looper after loads and shows so that posted callbacks run before
 * results are checked. The cases cover the normal load-and-show sequence, the error codes for a
 * missing activity, placement or loaded ad, and how cached ads behave across reloads and a
 * destroy.
 */
package guru.ads.max.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aj.InterstitialAd;
import android.app.Activity;
import android.os.Looper;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import host.MaxHost;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's custom MAX network adapter, called as MAX calls it, over the in-house SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuruMaxAdapterTest {
    /**
     * One list records the callbacks from both proxies, so the order across interstitial and
     * rewarded events is kept.
     */
    private final List<String> calls = new ArrayList<>();
    private final MaxInterstitialAdapterListener interstitial = MaxHost.callbacks(MaxInterstitialAdapterListener.class, calls::add);
    private final MaxRewardedAdapterListener rewarded = MaxHost.callbacks(MaxRewardedAdapterListener.class, calls::add);
    private Activity activity;
    private GuruMaxAdapter adapter;

    @Before
    public void start() {
        // The cache maps are static and outlive a test.
        GuruMaxAdapter.getInterstitialCacheMap().clear();
        GuruMaxAdapter.getRewardedCacheMap().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new GuruMaxAdapter(AppLovinSdk.getInstance(activity));
    }

    /**
     * A null imp gives no server parameters at all; otherwise "imp" is set as a string.
     */
    private static MaxAdapterResponseParameters entry(String placement, String imp) {
        return MaxHost.params(placement, imp == null ? null : Collections.singletonMap("imp", imp));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsAndShowsInterstitialsAndRewardedAds() {
        // Even with null parameters, initialize completes with INITIALIZED_SUCCESS and a null
        // message.
        adapter.initialize(null, activity, MaxHost.callbacks(MaxAdapter.OnCompletionListener.class, calls::add));
        adapter.loadInterstitialAd(entry("p1", null), activity, interstitial);
        idle();
        adapter.showInterstitialAd(entry("p1", null), activity, interstitial);
        idle();
        adapter.loadRewardedAd(entry("r1", "true"), activity, rewarded);
        idle();
        adapter.showRewardedAd(entry("r1", "true"), activity, rewarded);
        idle();
        // Each show runs displayed then hidden; the rewarded ad adds onUserRewarded with amount 0
        // between them.
        assertEquals(Arrays.asList("onCompletion INITIALIZED_SUCCESS null", "onInterstitialAdLoaded", "onInterstitialAdDisplayed",
                "onInterstitialAdHidden", "onRewardedAdLoaded", "onRewardedAdDisplayed", "onUserRewarded amount 0", "onRewardedAdHidden"), calls);
        // imp "true" leaves the reportImp extra set on the cached rewarded ad.
        assertTrue(GuruMaxAdapter.getRewardedCacheMap().get("r1").extras().getBoolean("reportImp"));
    }

    @Test
    public void refusesWhatItCannotServe() {
        // The missing activity is reported (-5601) even though the placement is also null, so the
        // activity is checked first. A null placement with an activity gives -5603, and showing an
        // unloaded placement gives -5205.
        adapter.loadInterstitialAd(entry(null, null), null, interstitial);
        adapter.loadRewardedAd(entry(null, null), activity, rewarded);
        adapter.showInterstitialAd(entry("never", null), activity, interstitial);
        adapter.showRewardedAd(entry("never", null), activity, rewarded);
        assertEquals(Arrays.asList("onInterstitialAdLoadFailed -5601 \"Missing activity\"", "onRewardedAdLoadFailed -5603 \"Invalid placement id\"",
                "onInterstitialAdDisplayFailed -5205 \"Ad not ready\"", "onRewardedAdDisplayFailed -5205 \"Ad not ready\""), calls);
        // Failed loads add no cache entries.
        assertTrue(GuruMaxAdapter.getInterstitialCacheMap().isEmpty() && GuruMaxAdapter.getRewardedCacheMap().isEmpty());
    }

    @Test
    public void keepsOneAdPerPlacementUntilDestroyed() {
        adapter.loadInterstitialAd(entry("p1", "true"), activity, interstitial);
        adapter.loadInterstitialAd(entry("p2", null), activity, interstitial);
        adapter.loadRewardedAd(entry("r1", null), activity, rewarded);
        idle();
        InterstitialAd p1 = GuruMaxAdapter.getInterstitialCacheMap().get("p1");
        InterstitialAd p2 = GuruMaxAdapter.getInterstitialCacheMap().get("p2");
        assertTrue(p1.extras().getBoolean("reportImp"));
        // A loaded placement reports at once, on the same ad; "imp" is read again at load and at show.
        calls.clear();
        // Only "true" turns reportImp on: reloading with "yes" clears it on the same cached ad,
        // and showing with "true" sets it again.
        adapter.loadInterstitialAd(entry("p1", "yes"), activity, interstitial);
        assertEquals(Collections.singletonList("onInterstitialAdLoaded"), calls);
        assertSame(p1, GuruMaxAdapter.getInterstitialCacheMap().get("p1"));
        assertFalse(p1.extras().getBoolean("reportImp"));
        adapter.showInterstitialAd(entry("p1", "true"), activity, interstitial);
        assertTrue(p1.extras().getBoolean("reportImp"));

        // Destroying this adapter leaves the placement another adapter loaded.
        new GuruMaxAdapter(AppLovinSdk.getInstance(activity)).loadInterstitialAd(entry("p3", null), activity, interstitial);
        // Lets the second adapter's load of p3 finish.
        idle();
        // Destroy unloads the interstitials this adapter loaded and drops them from the map,
        // leaving p3 from the other adapter. The rewarded r1 stays cached and loaded.
        adapter.onDestroy();
        assertFalse(p2.isLoaded());
        assertEquals(Collections.singleton("p3"), GuruMaxAdapter.getInterstitialCacheMap().keySet());
        assertTrue(GuruMaxAdapter.getInterstitialCacheMap().get("p3").isLoaded());
        assertTrue(GuruMaxAdapter.getRewardedCacheMap().get("r1").isLoaded());
        // p2's entry is gone after the destroy, so loading p2 again creates a new ad.
        adapter.loadInterstitialAd(entry("p2", null), activity, interstitial);
        assertNotSame(p2, GuruMaxAdapter.getInterstitialCacheMap().get("p2"));
    }
}
