/*
 * Drives the fusion ads Pigeon API from the Java side the way Dart would. Each test resets the SDK
 * singletons, starts MainActivity under Robolectric, and sends messages encoded with
 * FusionAdsPigeonCodec on the cached engine's executor through the Dart helper. A reply comes back
 * as a Pigeon list: one item holding the result on success, or an error list whose first item is
 * the code. The tests check that initialize builds adapters and the MAX configuration from a JSON
 * profile, and that privacy and UID2 calls reach the SDKs. They also check that debugger and
 * tablet answers depend on the platform name and an attached activity, and that logged ad events
 * return on the Flutter API channel.
 */
package ads.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ad.strategy.ListenerRegistry;
import ad.strategy.StrategyState;
import ads.max.MaxAdsSdk;
import android.app.Application;
import android.content.Intent;
import bidding.AdLog;
import com.applovin.mediation.MaxSegment;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.inmobi.sdk.InMobiSdk;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBExternalUserId;
import com.renlarix.sdk.RenlaRixTargetingData;
import com.tradplus.ads.base.network.TPSettingManager;
import guru.ads.fusion.FusionAdsSdk;
import guru.ads.fusion.engine.AdPlatform;
import guru.ads.fusion.engine.AdType;
import host.Dart;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jigsaw.puzzle.free.games.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FusionAdsPluginTest {
    /**
     * Channel prefix; a method name is appended to it to form that Pigeon method's full channel
     * name.
     */
    private static final String API = "dev.flutter.pigeon.fusion_ads_flutter.FusionAdsApi.";
    /**
     * Three platforms and three segments. Only the first segment has a positive key and non-empty
     * values, so the MAX configuration ends with one segment, key 1 with values [2, 3]; key 0 and
     * the empty value list are dropped.
     */
    private static final String PROFILE = "{\"ad_platforms\": [\"MAX\", \"ADMOB\", \"ULP\"], \"max_sdk_key\": \"max-key\", "
            + "\"iron_source_sdk_key\": \"is-key\", \"user_id\": \"u1\", "
            + "\"segments\": {\"segments\": [{\"k\": 1, \"v\": [2, 3]}, {\"k\": 0, \"v\": [4]}, {\"k\": 5, \"v\": []}]}}";

    /**
     * The same codec encodes each request and decodes each reply.
     */
    private final FusionAdsPigeonCodec codec = new FusionAdsPigeonCodec();
    private ActivityController<MainActivity> controller;
    private Dart dart;

    /** The SDK singletons outlive a test's application; each test starts from none. */
    static void resetSdks() throws Exception {
        // Clears the static "instance" field by reflection on both classes, so getInstance builds
        // fresh objects bound to this test's application.
        for (Class<?> type : new Class<?>[] {FusionAdsSdk.class, AppLovinSdk.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // The MAX wrapper and the registered strategy listeners are cleared too, so nothing from
        // an earlier test receives callbacks.
        MaxAdsSdk.Companion.setInstance(null);
        ListenerRegistry.INSTANCE.getListeners().clear();
    }

    @Before
    public void start() throws Exception {
        // Runs before the activity is set up, so nothing the activity registers reuses an earlier
        // test's singletons.
        resetSdks();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity's Flutter engine is cached under the package name; wrapping its executor
        // routes messages to the handlers the app registered.
        dart = new Dart(FlutterEngineCache.getInstance().get(controller.get().getPackageName()).getDartExecutor());
    }

    /**
     * Arguments travel as a list, which is the Pigeon request shape, and the decoded reply is cast
     * to a list.
     */
    private List<?> call(String method, Object... args) {
        return (List<?>) dart.message(API + method, Arrays.asList(args), codec);
    }

    private void initialize() {
        // Initialize returns nothing, so success is a list holding a single null.
        assertEquals(Collections.singletonList(null), call("initialize", PROFILE));
    }

    @Test
    public void initializeStartsEveryListedPlatformThenRepliesOnce() {
        // A plugin registered on a bare executor has no application or activity, so even a valid
        // profile is answered with NO_CONTEXT.
        Dart detached = new Dart(new DartExecutor());
        FusionAdsApi.Companion.setUp(detached.executor, new FusionAdsPlugin(), "");
        assertEquals("NO_CONTEXT", ((List<?>) detached.message(API + "initialize", Arrays.asList(PROFILE), codec)).get(0));

        // Both blank text and truncated JSON give INVALID_ADS_PROFILE.
        assertEquals("INVALID_ADS_PROFILE", call("initialize", " ").get(0));
        assertEquals("INVALID_ADS_PROFILE", call("initialize", "{\"ad_platforms\": [").get(0));

        initialize();
        FusionAdsSdk sdk = FusionAdsSdk.Companion.getInstance(RuntimeEnvironment.getApplication());
        // "ADMOB" maps to the AdMob adapter and "ULP" to the ironSource adapter, so the key set is
        // exactly these three.
        assertEquals(new HashSet<>(Arrays.asList(AdPlatform.getMAX(), AdPlatform.getAdMob(), AdPlatform.getIronSource())),
                sdk.getEngine().getAdapters().keySet());
        // Reads the configuration the AppLovin instance was started with directly from its fields.
        AppLovinSdkInitializationConfiguration started = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()).configuration;
        assertEquals("max-key", started.sdkKey);
        // Only a positive key with values becomes a segment.
        MaxSegment segment = started.segmentCollection.segments.get(0);
        assertEquals(Arrays.asList(1, Arrays.asList(2, 3)), Arrays.asList(segment.key, segment.values));
        assertEquals(1, started.segmentCollection.segments.size());

        // FB has no initializer, so only the running SDK can answer this one.
        assertEquals(Collections.singletonList(null), call("initialize", "{\"ad_platforms\": [\"FB\"], \"max_sdk_key\": \"k\"}"));
    }

    @Test
    public void privacyConsentAndUid2TokenReachTheSdks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Consent is set false first, so a later true can only come from the call.
        AppLovinPrivacySettings.setHasUserConsent(false, app);
        // Before initialize, the call still replies with success but leaves consent unchanged.
        assertEquals(Collections.singletonList(null), call("callAfterAcceptPrivacy"));
        assertFalse(AppLovinPrivacySettings.hasUserConsent(app));

        initialize();
        assertEquals(Collections.singletonList(null), call("callAfterAcceptPrivacy"));
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app));

        assertEquals(Collections.singletonList(null), call("setUid2Token", "uid2-t"));
        // An empty token is accepted but does not replace the earlier one; every SDK below still
        // holds "uid2-t".
        assertEquals(Collections.singletonList(null), call("setUid2Token", ""));
        assertEquals("uid2-t", StrategyState.INSTANCE.getSessionId());
        assertEquals("uid2-t", InMobiSdk.publisherProvidedUnifiedId.getString("uidapi.com"));
        // The last external id added is the one from this call; its atype must be 1.
        POBExternalUserId openWrap = OpenWrapSDK.externalUserIds.get(OpenWrapSDK.externalUserIds.size() - 1);
        assertEquals(Arrays.asList("uidapi.com", "uid2-t", 1), Arrays.asList(openWrap.source, openWrap.id, openWrap.getAtype()));
        assertEquals("uid2-t", TPSettingManager.getInstance().userDataInfo.getAdvertisingToken());
        assertEquals("uid2-t", RenlaRixTargetingData.extendedUserIds.get("uidapi.com"));
    }

    @Test
    public void mediationDebuggerOpensByPlatformName() {
        initialize();
        Application app = RuntimeEnvironment.getApplication();
        // Each pair gives the platform name as Dart passes it and the activity class its debugger
        // starts. Lowercase "admob" is accepted as well as the profile's "ADMOB".
        String[][] tools = {{"MAX", AppLovinSdk.DEBUGGER_ACTIVITY}, {"ULP", "com.ironsource.mediationsdk.testSuite.TestSuiteActivity"},
                {"admob", "com.google.android.gms.ads.AdInspectorActivity"}};
        for (String[] tool : tools) {
            assertEquals(Collections.singletonList(null), call("openMediationDebugger", tool[0]));
            // Robolectric records started intents; this takes the next one.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(tool[1], opened.getComponent().getClassName());
        }
        // An unknown name yields an error reply whose first two items are the exception's simple
        // class name and its toString; the third item is not checked.
        List<?> unknown = call("openMediationDebugger", "XYZ");
        assertEquals(Arrays.asList("IllegalArgumentException", "java.lang.IllegalArgumentException: Invalid Ad Platform name"),
                unknown.subList(0, 2));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void isTabletAnswersFromTheConfigurationWhileAnActivityIsAttached() {
        initialize();
        assertEquals(Collections.singletonList(true), call("isTablet"));
        // After the activity is torn down, isTablet errors with NO_ACTIVITY instead of answering.
        controller.pause().stop().destroy();
        assertEquals("NO_ACTIVITY", call("isTablet").get(0));
    }

    @Test
    public void trackedAdEventsReachDartThroughTheFlutterApi() {
        initialize();
        // A load logged through AdLog is forwarded as trackEvent("ad_loaded", params). The ad type
        // arrives as the name "Interstitial" and the duration as a Long.
        AdLog.INSTANCE.logLoaded("fa-1", AdType.getInterstitial(), "net", "agg-1", "unit-1", 120L);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("fa_unit_id", "fa-1");
        params.put("ad_type", "Interstitial");
        params.put("aggregator_id", "agg-1");
        params.put("ad_unit_id", "unit-1");
        params.put("network_name", "net");
        params.put("duration", 120L);
        // sentOn gives every message sent to Dart on that channel, decoded.
        assertEquals(Collections.singletonList(Arrays.asList("ad_loaded", params)),
                dart.sentOn("dev.flutter.pigeon.fusion_ads_flutter.FusionAdsFlutterApi.trackEvent"));
    }

    @Test
    public void everyMethodAnswersOnItsChannelInPigeonShape() {
        // Before initialize, creating an ad fails with SDK_NOT_INITIALIZED.
        assertEquals("SDK_NOT_INITIALIZED", call("createBannerAd", "{\"strategy\": 0}").get(0));
        initialize();
        // Pigeon data classes that the codec must encode as arguments.
        Object slot = new AdSlotRequest("home", AdFormat.TOP, 4.0);
        Object mrec = new MRecShowRequest(null, 10.0, 20.0);
        // Ad id 7 was never created, so many of these calls are expected to error; only the shape
        // of each reply is checked.
        Object[][] calls = {
                {"isTablet"}, {"callAfterAcceptPrivacy"}, {"releaseAll"}, {"setUid2Token", "t"}, {"openMediationDebugger", "TEST"},
                {"createBannerAd", "{}"}, {"createMRecAd", "{}"}, {"createInterstitialAd", "{}"}, {"createRewardedAd", "{}"},
                {"loadBannerAd", 7L}, {"loadMRecAd", 7L}, {"loadInterstitialAd", 7L}, {"loadRewardedAd", 7L},
                {"initializeBannerAd", 7L}, {"initializeMRecAd", 7L}, {"initializeInterstitialAd", 7L}, {"initializeRewardedAd", 7L},
                {"showBannerAd", 7L, slot}, {"showMRecAd", 7L, mrec}, {"showInterstitialAd", 7L, "p"}, {"showRewardedAd", 7L, null},
                {"hideBannerAd", 7L}, {"getStateFromBannerAd", 7L}, {"getStateFromMRecAd", 7L}, {"getStateFromRewardedAd", 7L},
                {"destroyBannerAd", 7L}, {"destroyRewardedAd", 7L}, {"forEachEngine", 7L}, {"sendRelayTestEvent", 7L, "Banner", 1L},
        };
        for (Object[] c : calls) {
            List<?> reply = call((String) c[0], Arrays.copyOfRange(c, 1, c.length));
            // A reply must be either a success of one item or an error of three items with a
            // String code first. The failure message names the method and the reply.
            assertTrue(c[0] + " " + reply, reply.size() == 1 || reply.size() == 3 && reply.get(0) instanceof String);
        }
    }
}
