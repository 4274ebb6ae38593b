/*
 * Adapts the AppLovin MAX SDK to the app's ad-network interface. initialize passes ids and
 * settings from the AdsProfile to the partner networks, builds MAX's init configuration and
 * settings, and starts the SDK. SdkInitListener then reports back through onCompleted. The create
 * methods hand out ad objects. Interstitial and native ads are cached in companion maps shared by
 * every MaxAdsSdk and keyed by adConfig.toCacheKey(), so an equal config returns the same object.
 * The uid2 token is also stored in StrategyState.sessionId, which BannerShowAction later reads.
 * Only the first initialize call with a non-blank SDK key does any work.
 */
package ads.max

import ad.strategy.StrategyState
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.banner2.BannerAd
import interstitial.InterstitialAd2
import rewarded.NativeAd
import mrec.MrecAd
import app.ads2.SdkInitCallback
import app.ads3.AdConfig
import app.ads3.AdNetworkAdapter
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.mediation.MaxSegment
import com.applovin.mediation.MaxSegmentCollection
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.inmobi.sdk.InMobiSdk
import com.renlarix.sdk.RenlaRixTargetingData
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.common.models.POBExternalUserId
import com.tradplus.ads.base.network.TPSettingManager
import com.tradplus.ads.base.network.response.UserDataInfo
import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import logging.Logger2
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class MaxAdsSdk(val context: Context) : AdNetworkAdapter() {

    companion object {
        var instance: MaxAdsSdk? = null

        /**
         * Held in the companion, so entries outlive any single MaxAdsSdk; nothing in this class
         * ever removes them.
         */
        private val interstitialAds = HashMap<String, MaxInterstitialAd>()
        private val nativeAds = HashMap<String, NativeAd>()
    }

    /**
     * Set to true by the first initialize call and cleared again only when its SDK key is blank,
     * so later calls return at once.
     */
    private val initStarted = AtomicBoolean(false)

    override val adPlatform = AdPlatform.MAX

    private val handler = Handler(Looper.getMainLooper())

    override fun initialize2(adsProfile: AdsProfile, onCompleted: SdkInitCallback) {
        if (!initStarted.compareAndSet(false, true)) {
            Logger2.w("MaxAdsSdk", "call already initialized! ignore!")
            return
        }

        // A blank key clears initStarted again, so a later call with a valid key can still start
        // the SDK; onCompleted is not called here.
        if (adsProfile.maxSdkKey.isNullOrBlank()) {
            Logger2.w("MaxAdsSdk", "maxSdkKey isNullOrBlank")
            initStarted.set(false)
            return
        }
        val amazonAppId = adsProfile.amazonAppId
        // Amazon registration runs only when an app id is present; it declares MRAID versions 1.0
        // to 3.0 under a custom policy, and its logging follows debugMode.
        if (!amazonAppId.isNullOrBlank()) {
            AdRegistration.getInstance(adsProfile.amazonAppId, context)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            AdRegistration.useGeoLocation(true)
            AdRegistration.enableLogging(adsProfile.debugMode)
        }
        val pubmaticStoreUrl = adsProfile.pubmaticStoreUrl
        if (!pubmaticStoreUrl.isNullOrBlank()) {
            val poBApplicationInfo = POBApplicationInfo()
            // A malformed URL only logs a warning; the application info is still passed to
            // OpenWrap, just without a store URL.
            try {
                poBApplicationInfo.storeURL = URL(adsProfile.pubmaticStoreUrl)
            } catch (e: Throwable) {
                Logger2.w("MaxAdsSdk", "set pubmatic Store url error $e")
            }
            OpenWrapSDK.setApplicationInfo(poBApplicationInfo)
        }

        // A non-empty token is given to InMobi, OpenWrap, TradPlus and RenlaRix, each in its own
        // format. It is also kept in StrategyState.sessionId, where BannerShowAction compares it
        // with each banner's last token.
        if (adsProfile.uid2Token?.isNotEmpty() == true) {
            val uid2Token = adsProfile.uid2Token
            if (!uid2Token.isNullOrEmpty()) {
                val unifiedId = "uidapi.com"
                StrategyState.sessionId = uid2Token
                Logger2.d("MaxAdsSdk", "set uid2Token success $uid2Token")

                val jsonObject = JSONObject()
                jsonObject.put(unifiedId, uid2Token)
                InMobiSdk.setPublisherProvidedUnifiedId(jsonObject)

                val externalUserId = POBExternalUserId(unifiedId, uid2Token)
                externalUserId.atype = 1
                OpenWrapSDK.addExternalUserId(externalUserId)

                val userDataInfo = UserDataInfo()
                userDataInfo.advertisingToken = uid2Token


                TPSettingManager.getInstance().setUserDataInfo(userDataInfo)

                RenlaRixTargetingData.setExtendedUserId("uidapi.com", uid2Token)
            }
        }

        val sdkKey = adsProfile.maxSdkKey
        val initConfigBuilder: AppLovinSdkInitializationConfiguration.Builder = AppLovinSdkInitializationConfiguration.builder(
            sdkKey,
            context
        )

        initConfigBuilder.mediationProvider = AppLovinMediationProvider.MAX

        val segments = adsProfile.segments
        val segmentCollectionBuilder = MaxSegmentCollection.builder()
        // Only entries with a positive key and at least one value become segments; for example {1:
        // [2, 3], 0: [4], 5: []} yields just segment 1.
        segments.segments.forEach { (key, values) ->
            if (key > 0 && values.isNotEmpty()) {
                segmentCollectionBuilder.addSegment(MaxSegment(key, values))
                Logger2.i("MaxAdsSdk", "addSegment $key $values")
            }
        }
        initConfigBuilder.segmentCollection = segmentCollectionBuilder.build()

        val initConfig = initConfigBuilder.build()

        val sdk: AppLovinSdk = AppLovinSdk.getInstance(context)

        val settings: AppLovinSdkSettings = sdk.settings

        // These settings are applied before initialize below, so the user id, mute, verbose
        // logging and extra parameters are in place when the SDK starts.
        if (settings != null) {
            if (adsProfile.userId.isNotEmpty()) {
                settings.userIdentifier = adsProfile.userId
                Logger2.d("MaxAdsSdk", "set userId${adsProfile.userId} success")
            } else {
                Logger2.d("MaxAdsSdk", "userId is null")
            }
            settings.setMuted(true)
            settings.setVerboseLogging(adsProfile.debugMode)
            settings.setExtraParameter("enable_black_screen_fixes", "true")
            // Disabled unit ids are sent as one comma-joined string, e.g. [a, b] becomes "a,b"; a
            // null or empty list sends nothing.
            val disabledIdList = adsProfile.maxB2BDisabledAdUnitIds
            if (!disabledIdList.isNullOrEmpty()) {
                val disabledIdsStr = adsProfile.maxB2BDisabledAdUnitIds?.joinToString(",") ?: ""
                Logger2.d("MaxAdsSdk", "disable_b2b_ad_unit_ids ${adsProfile.maxB2BDisabledAdUnitIds}")
                settings.setExtraParameter("disable_b2b_ad_unit_ids", disabledIdsStr)
            }
        }

        // A new flag for each call, shared with SdkInitListener so that onCompleted fires once
        // even if AppLovin calls back more than once.
        val initialized = Ref.BooleanRef()

        AppLovinSdk.getInstance(context)
            .initialize(initConfig, SdkInitListener(initialized, onCompleted, this@MaxAdsSdk))
    }

    /**
     * Banners are not cached: each call builds a new MaxBannerAd for the given activity.
     */
    override fun createBannerAd(activity: Activity, adConfig: AdConfig): BannerAd {
        return MaxBannerAd(
            activity, adConfig
        )
    }

    override fun createInterstitialAd(adConfig: AdConfig): InterstitialAd2 {
        // An equal cache key returns the stored interstitial, so repeated requests reuse one
        // object instead of creating another.
        return interstitialAds.getOrPut(adConfig.toCacheKey()) {
            MaxInterstitialAd(
                context, adConfig
            )
        }
    }

    override fun createMrecAd(activity: Activity, adConfig: AdConfig): MrecAd {
        // Returns a new MaxMrecAd on every call, with no caching.
        return MaxMrecAd(activity, adConfig)
    }

    override fun createRewardedAd(adConfig: AdConfig): NativeAd {
        // Cached in the same way as interstitials; the stored object is a MaxRewardedController
        // built with this adapter's context.
        return nativeAds.getOrPut(adConfig.toCacheKey()) {
            MaxRewardedController(context, adConfig)
        }
    }

}
