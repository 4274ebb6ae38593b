/*
 * Drives the ad plugin over its pigeon message channels the way Dart would, with a real
 * MainActivity built by Robolectric. Each test sends JSON configs to create, initialize and load
 * engines, waits with Dart.idle so callbacks can run, then checks the state strings, the ad views
 * found in the activity window and the events the plugin sent on the event channel. The
 * controller, engine and dart fields are rebuilt before every test. Every call relies on start()
 * having listened on the event channel and initialized the plugin with PROFILE first.
 */
package ads.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import host.Dart;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jigsaw.puzzle.free.games.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The four ad formats through the pigeon channels as the app registers them, over the MAX stand-in,
 * and AdMob banners and rewarded ads over the Google Mobile Ads stand-in (mdpi: 1dp = 1px).
 */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    /**
     * Prefix of each API channel: call() appends the method name, e.g. API + "loadBannerAd".
     */
    private static final String API = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsApi.";
    /**
     * Channel the plugin sends ad events on; events() reads back everything sent here.
     */
    private static final String EVENTS = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsPlatformEventChannel.fusionAdPlatformEvents";
    /**
     * Lists both MAX and ADMOB, so the tests below can create engines for either platform.
     */
    private static final String PROFILE = "{\"ad_platforms\": [\"MAX\", \"ADMOB\"], \"max_sdk_key\": \"k\", \"user_id\": \"u\", \"segments\": {\"segments\": []}}";

    private ActivityController<MainActivity> controller;
    private FlutterEngine engine;
    private Dart dart;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so the plugin the activity registers sees whatever
        // SDK state resetSdks leaves.
        FusionAdsPluginTest.resetSdks();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The engine is looked up in the cache with the package name as its key.
        engine = FlutterEngineCache.getInstance().get(controller.get().getPackageName());
        dart = new Dart(engine.getDartExecutor());
        // Decodes what the plugin sends, so events() gets typed objects such as AdLoadFailed and
        // UserRewardedEvent rather than raw bytes.
        dart.sentCodec = new FusionAdsPigeonCodec();
        // Listening before initialize means events from the very first load are recorded.
        dart.listen(EVENTS, null);
        // A successful reply to a void method is a one-element list holding null; an error reply
        // here fails the setup of every test.
        assertEquals(Collections.singletonList(null), call("initialize", PROFILE));
    }

    private List<?> call(String method, Object... args) {
        // Error replies come back as lists too, so callers check element 0 for codes such as
        // "OBTAIN_FAILED" instead of catching exceptions.
        return (List<?>) dart.message(API + method, Arrays.asList(args), new FusionAdsPigeonCodec());
    }

    private Object value(String method, Object... args) {
        List<?> reply = call(method, args);
        // A success reply has exactly one element; an error reply (three elements, as the FB
        // create below shows) fails here with the reply in the message.
        assertEquals(method + " " + reply, 1, reply.size());
        return reply.get(0);
    }

    private static String unit(String adUnitId) {
        // A single MAX ad unit, used directly as the config of banner and MRec engines.
        return "{\"ad_platform\": \"MAX\", \"ad_unit_id\": \"" + adUnitId + "\"}";
    }

    /**
     * Builds one aggregator; self_raise_rate is left out when selfRaise is null, and
     * cache_expire_second is 3600 unless a test replaces that text.
     */
    private static String aggregator(String id, double raise, String selfRaise, String... units) {
        StringBuilder list = new StringBuilder();
        for (String u : units) {
            // A separator only before the second and later units: two units give "u1, u2".
            list.append(list.length() == 0 ? "" : ", ").append(u);
        }
        return "{\"aggregator_id\": \"" + id + "\", \"ad_platform\": \"MAX\", \"raise_rate\": " + raise
                + (selfRaise == null ? "" : ", \"self_raise_rate\": " + selfRaise)
                + ", \"cache_expire_second\": 3600, \"priority\": 1, \"ad_unit_ids\": [" + list + "]}";
    }

    /** Creates, initializes and loads an engine of the format; returns its id. */
    private long ready(String format, String config) {
        // The create reply carries the engine id as a Long; later maps hold it as an int, hence
        // the (int) casts in the assertions.
        long id = (Long) value("create" + format + "Ad", config);
        value("initialize" + format + "Ad", id);
        assertEquals(true, value("load" + format + "Ad", id));
        // Gives the main looper time to run the load callbacks, so the caller sees the loaded (or
        // failed) outcome.
        Dart.idle(20);
        return id;
    }

    private List<MaxAdView> adViews() {
        return adViews(MaxAdView.class);
    }

    private <T extends View> List<T> adViews(Class<T> type) {
        List<T> found = new ArrayList<>();
        // Starts at the decor view, so ad views attached anywhere in the activity window are
        // counted.
        collect(controller.get().getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A matching view's children are not searched, so a match nested inside another match is
        // not counted.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The ad map (or load-failure map) of each event of the given type sent to Dart, in order. */
    private List<Map<String, Object>> events(Class<?> type) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (Object event : dart.sentOn(EVENTS)) {
            if (type.isInstance(event)) {
                // Picks the payload by event type: the failure info for AdLoadFailed, the reward
                // for UserRewardedEvent, otherwise the ad returned by getAd.
                Object info = event instanceof AdLoadFailed ? ((AdLoadFailed) event).getLoadFailedInfo().getData()
                        : event instanceof UserRewardedEvent ? ((UserRewardedEvent) event).getReward().getData()
                        : adInfo(event).getData();
                // Copied into a LinkedHashMap so assertEquals compares plain maps.
                maps.add(new LinkedHashMap<>((Map<String, Object>) info));
            }
        }
        return maps;
    }

    private static AdInfo2 adInfo(Object event) {
        try {
            // Found by reflection, so any event class with a getAd returning AdInfo2 works; one
            // without it fails the test with an AssertionError.
            return (AdInfo2) event.getClass().getMethod("getAd").invoke(event);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bannerLoadsShowsAtTopOrBottomHidesAndDestroys() {
        // An id that was never created gives an error reply whose code is OBTAIN_FAILED.
        assertEquals("OBTAIN_FAILED", call("getStateFromBannerAd", 42L).get(0));
        long id = (Long) value("createBannerAd", "{\"strategy\": 0, \"config\": " + unit("0123456789abcdef") + "}");
        value("initializeBannerAd", id);
        assertEquals("idle", value("getStateFromBannerAd", id));
        assertEquals(true, value("loadBannerAd", id));
        // A second load while the first is still pending is refused with false.
        assertEquals(false, value("loadBannerAd", id));
        Dart.idle(20);
        assertEquals("loaded", value("getStateFromBannerAd", id));

        // TOP at x 12: expected gravity top|center-horizontal, height 50 (50dp at mdpi),
        // translationX 12 and top 0.
        assertEquals(true, value("showBannerAd", id, new AdSlotRequest("home", AdFormat.TOP, 12.0)));
        Dart.idle(20);
        assertEquals("showing", value("getStateFromBannerAd", id));
        MaxAdView banner = adViews().get(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Arrays.asList(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 12f, 0),
                Arrays.asList(params.gravity, banner.getHeight(), banner.getTranslationX(), banner.getTop()));

        // The same x at BOTTOM gives translationX -12 and gravity bottom|center, with the banner's
        // bottom at the container's height.
        assertEquals(true, value("showBannerAd", id, new AdSlotRequest("home", AdFormat.BOTTOM, 12.0)));
        Dart.idle(20);
        banner = adViews().get(0);
        ViewGroup container = (ViewGroup) banner.getParent();
        assertEquals(Arrays.asList(Gravity.BOTTOM | Gravity.CENTER, -12f, container.getHeight()),
                Arrays.asList(((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity, banner.getTranslationX(), banner.getBottom()));

        assertEquals(true, value("hideBannerAd", id));
        // Hiding an already hidden banner returns false; hiding leaves the state at loaded, not
        // idle.
        assertEquals(false, value("hideBannerAd", id));
        assertEquals(Arrays.asList(View.GONE, "loaded"), Arrays.asList(banner.getVisibility(), value("getStateFromBannerAd", id)));
        assertEquals(true, value("destroyBannerAd", id));
        // Destroy removes the view from the window and puts the state back to idle.
        assertEquals(Arrays.asList(0, "idle"), Arrays.asList(adViews().size(), value("getStateFromBannerAd", id)));
    }

    @Test
    public void admobBannerShowsAtTheBottomReportsClicksAndLoadFailures() {
        String admob = "{\"ad_platform\": \"ADMOB\", \"ad_unit_id\": \"ca-app-pub-3940256099942544/6300978111\"}";
        long id = ready("Banner", "{\"strategy\": 0, \"config\": " + admob + "}");
        assertEquals("loaded", value("getStateFromBannerAd", id));
        assertEquals(true, value("showBannerAd", id, new AdSlotRequest("home", AdFormat.BOTTOM, 0.0)));
        Dart.idle(20);
        AdView banner = adViews(AdView.class).get(0);
        assertEquals(Arrays.asList(Gravity.BOTTOM | Gravity.CENTER, 50, ((View) banner.getParent()).getHeight()),
                Arrays.asList(((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity, banner.getHeight(), banner.getBottom()));
        banner.performClick();
        // The click event carries the platform and the placement of the show request.
        assertEquals(Arrays.asList("ADMOB", "home"), Arrays.asList(events(AdClickEvent.class).get(0).get("ad_platform"), events(AdClickEvent.class).get(0).get("placement")));

        assertEquals(true, value("hideBannerAd", id));
        assertEquals(Arrays.asList(View.GONE, "loaded"), Arrays.asList(banner.getVisibility(), value("getStateFromBannerAd", id)));
        // A null show request is accepted and makes the hidden banner visible again.
        assertEquals(true, value("showBannerAd", id, null));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(true, value("destroyBannerAd", id));
        assertEquals(Arrays.asList(0, "idle"), Arrays.asList(adViews(AdView.class).size(), value("getStateFromBannerAd", id)));

        // With the altered ad unit id, ready() still sees the load accepted; the test expects an
        // AdLoadFailed event with error_code 1.
        ready("Banner", "{\"strategy\": 0, \"config\": " + admob.replace("6300978111", "63") + "}");
        Map<String, Object> failed = events(AdLoadFailed.class).get(0);
        assertEquals(Arrays.asList("ADMOB", 1), Arrays.asList(failed.get("ad_platform"), ((Map<?, ?>) failed.get("error")).get("error_code")));
    }

    @Test
    public void admobRewardedShowsOnceRewardsAndHides() {
        // The replace turns the aggregator's ad_platform from MAX to ADMOB.
        long id = ready("Rewarded", "{\"strategy\": 0, \"config\": {\"aggregator\": " + aggregator("admob", 0, null,
                "{\"ad_unit_id\": \"ca-app-pub-3940256099942544/5224354917\"}").replace("\"MAX\"", "\"ADMOB\"") + "}}");
        assertEquals(true, value("showRewardedAd", id, "bonus"));
        Dart.idle(20);
        // Exactly one reward event, with amount 0.
        assertEquals(Collections.singletonList(Collections.singletonMap("reward_amount", 0)), events(UserRewardedEvent.class));
        for (Class<?> type : new Class<?>[] {AdRevenuePaid.class, AdHidden.class}) {
            Map<String, Object> ad = events(type).get(0);
            // The revenue and hidden events both carry the engine id, platform, placement and a
            // revenue of 0.0.
            assertEquals(Arrays.asList((int) id, "ADMOB", "bonus", 0.0), Arrays.asList(ad.get("engine_id"), ad.get("ad_platform"), ad.get("placement"), ad.get("revenue")));
        }
        // After the show the state is idle again, so a second show has nothing to show and returns
        // false.
        assertEquals("idle", value("getStateFromRewardedAd", id));
        assertEquals(false, value("showRewardedAd", id, "bonus"));
    }

    @Test
    public void mrecShowsAtXyRefreshesAndGoesWithTheActivity() {
        long mrec = ready("MRec", "{\"strategy\": 0, \"config\": " + unit("1123456789abcdef") + "}");
        long banner = ready("Banner", "{\"strategy\": 0, \"config\": " + unit("0123456789abcdef") + "}");
        // x 10 and y 120 become left 10 and top 120; the MRec's size is 300 by 250 at mdpi.
        assertEquals(true, value("showMRecAd", mrec, new MRecShowRequest("level", 10.0, 120.0)));
        Dart.idle(20);
        assertEquals("showing", value("getStateFromMRecAd", mrec));
        MaxAdView view = adViews().get(0);
        assertEquals(Arrays.asList(10, 120, 300, 250), Arrays.asList(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight()));

        // A load while showing hides the ad and refreshes it.
        assertEquals(true, value("loadMRecAd", mrec));
        assertEquals(Arrays.asList("refreshing", View.GONE), Arrays.asList(value("getStateFromMRecAd", mrec), view.getVisibility()));
        Dart.idle(20);
        assertEquals("loaded", value("getStateFromMRecAd", mrec));

        // Detaching the activity removes every ad view; after reattaching, the earlier ids give
        // OBTAIN_FAILED, so both engines were released.
        engine.getActivityControlSurface().detachFromActivity();
        assertEquals(0, adViews().size());
        engine.getActivityControlSurface().attachToActivity(controller.get());
        assertEquals("OBTAIN_FAILED", call("getStateFromMRecAd", mrec).get(0));
        assertEquals("OBTAIN_FAILED", call("getStateFromBannerAd", banner).get(0));
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndMabBidsWithRaiseRates() {
        long id = (Long) value("createInterstitialAd", "{\"strategy\": 0, \"config\": {\"aggregator\": "
                + aggregator("max", 0, null, "{\"ad_unit_id\": \"2123456789abcdef\"}") + "}}");
        value("initializeInterstitialAd", id);
        // Show before any load returns false.
        assertEquals(false, value("showInterstitialAd", id, "level_end"));
        assertEquals(true, value("loadInterstitialAd", id));
        Dart.idle(20);
        assertEquals(true, value("showInterstitialAd", id, "level_end"));
        Dart.idle(20);
        assertEquals("level_end", events(AdHidden.class).get(0).get("placement"));
        // One show uses up the loaded ad.
        assertEquals(false, value("showInterstitialAd", id, "level_end"));

        // Floors 0.8 and 1.0 per impression: raised by 30%, a's bid wins; after its win its self raise
        // rate (10%) applies, and b wins.
        String mab = "{\"strategy\": 1, \"config\": {\"aggregators\": ["
                + aggregator("a", 0.3, "0.1", "{\"ad_unit_id\": \"3123456789abcdef\", \"floor_ecpm\": 800}") + ", "
                + aggregator("b", 0, null, "{\"ad_unit_id\": \"4123456789abcdef\", \"floor_ecpm\": 1000}") + "]}}";
        // By the comment's rule: 0.8 × 1.3 = 1.04 beats b's 1.0, then 0.8 × 1.1 = 0.88 does not.
        long mabId = ready("Interstitial", mab);
        for (String winner : new String[] {"3123456789abcdef", "4123456789abcdef"}) {
            // Each round shows, checks the newest hidden event's unit, then reloads so the next
            // round bids again.
            assertEquals(true, value("showInterstitialAd", mabId, null));
            Dart.idle(20);
            List<Map<String, Object>> hidden = events(AdHidden.class);
            assertEquals(winner, hidden.get(hidden.size() - 1).get("ad_unit_id"));
            assertEquals(true, value("loadInterstitialAd", mabId));
            Dart.idle(20);
        }
    }

    @Test
    public void interstitialWhoseCacheExpiredIsNotShown() {
        // Replacing "3600" sets cache_expire_second to 0.02, which the idle(100) below outlasts.
        String config = "{\"strategy\": 0, \"config\": {\"aggregator\": "
                + aggregator("max", 0, null, "{\"ad_unit_id\": \"2123456789abcdef\"}").replace("3600", "0.02") + "}}";
        long id = ready("Interstitial", config);
        Dart.idle(100);
        // The expired ad is not shown, yet a new load is accepted.
        assertEquals(false, value("showInterstitialAd", id, null));
        assertEquals(true, value("loadInterstitialAd", id));
    }

    @Test
    public void rewardedRewardReachesDartWithItsAmount() {
        // The same flow under strategy 0 (one aggregator) and strategy 1 (an aggregators list).
        for (String config : new String[] {
                "{\"strategy\": 0, \"config\": {\"aggregator\": " + aggregator("max", 0, null, "{\"ad_unit_id\": \"5123456789abcdef\"}") + "}}",
                "{\"strategy\": 1, \"config\": {\"aggregators\": [" + aggregator("max", 0, null, "{\"ad_unit_id\": \"6123456789abcdef\"}") + "]}}"}) {
            long id = (Long) value("createRewardedAd", config);
            value("initializeRewardedAd", id);
            assertEquals(false, value("showRewardedAd", id, "bonus"));
            assertEquals(true, value("loadRewardedAd", id));
            assertEquals(false, value("loadRewardedAd", id));
            Dart.idle(20);
            assertEquals("loaded", value("getStateFromRewardedAd", id));
            assertEquals(true, value("showRewardedAd", id, "bonus"));
            Dart.idle(20);
            assertEquals("idle", value("getStateFromRewardedAd", id));
        }
        // Events pile up across both rounds since dart is not reset: two rewards, one per
        // strategy, each with amount 0.
        assertEquals(Collections.nCopies(2, Collections.singletonMap("reward_amount", 0)), events(UserRewardedEvent.class));
    }

    @Test
    public void adEventsReachDartWithTheAdMap() {
        long banner = ready("Banner", "{\"strategy\": 0, \"config\": " + unit("0123456789abcdef") + "}");
        // ready() only needs the load accepted; this unit's failure arrives later as an
        // AdLoadFailed event.
        long failing = ready("Banner", "{\"strategy\": 0, \"config\": " + unit("no-such-unit") + "}");
        value("showBannerAd", banner, null);
        Dart.idle(20);
        adViews().get(0).performClick();
        long interstitial = ready("Interstitial", "{\"strategy\": 0, \"config\": {\"aggregator\": "
                + aggregator("max", 0, null, "{\"ad_unit_id\": \"2123456789abcdef\"}") + "}}");
        value("showInterstitialAd", interstitial, "p");
        Dart.idle(20);
        // Relays a test event for the banner id with "Banner" and 7; the last AdLoaded below shows
        // it as platform TEST with unit "7".
        value("sendRelayTestEvent", banner, "Banner", 7L);

        // The expected ad map: revenue 0.0 and "unknown" for the six descriptive fields.
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("engine_id", (int) banner);
        ad.put("ad_type", "Banner");
        ad.put("ad_platform", "MAX");
        ad.put("ad_unit_id", "0123456789abcdef");
        ad.put("revenue", 0.0);
        ad.put("format", "BANNER");
        for (String key : new String[] {"waterfall_name", "placement", "network_name", "network_placement", "creative_id", "ad_review_creative_id"}) {
            ad.put(key, "unknown");
        }
        assertEquals(ad, events(AdLoaded.class).get(0));
        assertEquals(ad, events(AdClickEvent.class).get(0));
        Map<String, Object> error = new LinkedHashMap<>();
        // Expected failure for the unit "no-such-unit"; note the failure map's key is engineId,
        // not engine_id as in ad maps.
        error.put("error_code", -5603);
        error.put("message", "Invalid ad unit id: no-such-unit");
        error.put("info", "");
        error.put("waterfall_name", "unknown");
        Map<String, Object> failed = new LinkedHashMap<>();
        failed.put("engineId", (int) failing);
        failed.put("ad_platform", "MAX");
        failed.put("ad_type", "Banner");
        failed.put("ad_unit_id", "no-such-unit");
        failed.put("error", error);
        assertEquals(Collections.singletonList(failed), events(AdLoadFailed.class));
        Map<String, Object> shown = events(AdRevenuePaid.class).get(0);
        assertEquals(Arrays.asList((int) interstitial, "Interstitial", "p", 0.0),
                Arrays.asList(shown.get("engine_id"), shown.get("ad_type"), shown.get("placement"), shown.get("revenue")));
        // The hidden event carries the same map as the revenue event.
        assertEquals(shown, events(AdHidden.class).get(0));
        List<Map<String, Object>> loaded = events(AdLoaded.class);
        Map<String, Object> relayed = loaded.get(loaded.size() - 1);
        assertEquals(Arrays.asList((int) banner, "TEST", "7"),
                Arrays.asList(relayed.get("engine_id"), relayed.get("ad_platform"), relayed.get("ad_unit_id")));
    }

    @Test
    public void releaseAllAndEngineDetachReleaseEveryEngineAndForEachEngineHidesTheOtherBanners() {
        long first = ready("Banner", "{\"strategy\": 0, \"config\": " + unit("0123456789abcdef") + "}");
        long second = ready("Banner", "{\"strategy\": 0, \"config\": " + unit("0223456789abcdef") + "}");
        value("showBannerAd", first, null);
        value("showBannerAd", second, null);
        // For the first id, the first banner stays showing while the second drops to loaded.
        value("forEachEngine", first);
        assertEquals(Arrays.asList("showing", "loaded"), Arrays.asList(value("getStateFromBannerAd", first), value("getStateFromBannerAd", second)));

        long interstitial = ready("Interstitial", "{\"strategy\": 0, \"config\": {\"aggregator\": "
                + aggregator("max", 0, null, "{\"ad_unit_id\": \"2123456789abcdef\"}") + "}}");
        // A banner engine for a platform that no adapter serves is cached as null.
        assertEquals(3, call("createBannerAd", "{\"strategy\": 0, \"config\": {\"ad_platform\": \"FB\", \"ad_unit_id\": \"1\"}}").size());
        // Releases every engine: no ad views remain and the old ids give OBTAIN_FAILED.
        value("releaseAll");
        assertEquals(0, adViews().size());
        assertEquals("OBTAIN_FAILED", call("showInterstitialAd", interstitial, null).get(0));
        assertEquals("OBTAIN_FAILED", call("getStateFromBannerAd", first).get(0));

        ready("Banner", "{\"strategy\": 0, \"config\": " + unit("0123456789abcdef") + "}");
        // Only a one-element reply is needed here; the result itself is not checked.
        value("showBannerAd", first, null);
        call("createBannerAd", "{\"strategy\": 0, \"config\": {\"ad_platform\": \"FB\", \"ad_unit_id\": \"1\"}}");
        FusionAdsPlugin plugin = (FusionAdsPlugin) engine.getPlugins().get(FusionAdsPlugin.class);
        // Removing the plugin from the engine removes the ad views, and its engine manager no
        // longer finds the banner.
        engine.getPlugins().remove(FusionAdsPlugin.class);
        assertEquals(0, adViews().size());
        assertNull(plugin.getEngineManager().findBannerEngine((int) first));
    }
}
