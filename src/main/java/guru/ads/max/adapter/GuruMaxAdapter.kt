/*
 * Bridges AppLovin MAX interstitial and rewarded requests to InterstitialAd and RewardedAd objects
 * held in process-wide maps keyed by the third-party placement id. A load checks the activity and
 * placement, then reuses the cached ad or creates and prepares a new one. It copies the "imp"
 * custom parameter into the ad's extras as reportImp, and either reports loaded at once or passes
 * the MAX listener to the ad's own load. A show reads the same map, so it succeeds only after some
 * adapter instance's load has left a loaded ad for that placement. Initialization always reports
 * success, and onDestroy releases only the interstitials this instance loaded.
 */
package guru.ads.max.adapter

import aj.AdErrors
import aj.InterstitialAd
import aj.RewardedAd
import android.app.Activity
import androidx.annotation.Keep
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxInterstitialAdapter
import com.applovin.mediation.adapter.MaxRewardedAdapter
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.mediation.adapters.MediationAdapterBase
import com.applovin.sdk.AppLovinSdk
import dj.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every instance shares the companion caches with all other instances; only interstitialIds
 * belongs to one instance.
 */
@Keep
class GuruMaxAdapter(sdk: AppLovinSdk) : MediationAdapterBase(sdk),
                                         MaxInterstitialAdapter,
                                         MaxRewardedAdapter {

  companion object {

    private const val tag: String = "GIA"

    /*
       Ad objects cached by placement id, so that a loaded ad can be shown later.
    */
    @JvmStatic
    val interstitialCacheMap: MutableMap<String, InterstitialAd> = mutableMapOf()
    /**
     * No code here removes or destroys rewarded entries, so once created a rewarded ad stays in
     * this map for the life of the process.
     */
    @JvmStatic
    val rewardedCacheMap: MutableMap<String, RewardedAd> = mutableMapOf()

    private val initialized: AtomicBoolean = AtomicBoolean()
  }

  // The interstitial placements this instance loaded, the ones its onDestroy releases.
  private val interstitialIds: MutableSet<String> = mutableSetOf()

  //! --------------------------------------------------------------------
  //! MaxAdapter Methods
  override fun getAdapterVersion(): String {
    Log.info(tag, "getAdapterVersion!!!")
    // Adapter version, you may mirror the SDK version
    return "0.2.0"
  }

  override fun getSdkVersion(): String {
    Log.info(tag, "getSdkVersion!!!")
    // The partner SDK version
    return "0.2.0"
  }

  /**
   * Reports INITIALIZED_SUCCESS whatever the parameters are, even with a null activity, in which
   * case only the Log calls are skipped; a null listener means nothing is reported.
   */
  override fun initialize(parameters: MaxAdapterInitializationParameters?,
                          activity: Activity?,
                          listener: MaxAdapter.OnCompletionListener?) {

    activity?.let {
      Log.attach(activity)
      Log.info(tag, "initialize!!!")
    }

    /*
        Inform AppLovin MAX of the current status through the completion listener.
    */

    listener?.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null)
  }

  //! --------------------------------------------------------------------
  //! MaxInterstitialAdapter
  override fun loadInterstitialAd(parameters: MaxAdapterResponseParameters?,
                                  activity: Activity?,
                                  listener: MaxInterstitialAdapterListener?) {

    // Logging only, and no branch below depends on it; with null parameters it is skipped and the
    // load then fails at the placement check.
    parameters?.let {
      Log.debug(tag, " - adUnitId: ${parameters.adUnitId}")
      Log.debug(tag, " - serverParameters: ${parameters.serverParameters}")
      Log.debug(tag, " - customParameters: ${parameters.customParameters}")
      Log.debug(tag, " - getLocalExtraParameters: ${parameters.localExtraParameters}")
      Log.debug(tag, " - thirdPartyAdPlacementId: ${parameters.thirdPartyAdPlacementId}")
      Log.debug(tag, " - hasUserConsent: ${parameters.hasUserConsent()}")
      Log.debug(tag, " - consentString: ${parameters.consentString}")
    }

    // The activity is checked before the placement, so a call missing both reports
    // missingActivity; each failure returns before the cache is touched.
    activity ?: let {
      listener?.onInterstitialAdLoadFailed(AdErrors.shared.missingActivity())
      return
    }

    // The cache key is the third-party placement id, not MAX's adUnitId. Passing this line also
    // makes parameters known non-null, so the later accesses need no safe call.
    val adUnitId: String = parameters?.thirdPartyAdPlacementId ?: let {
      listener?.onInterstitialAdLoadFailed(AdErrors.shared.invalidPlacement())
      return
    }

    // On a cache miss the ad is created with the current activity, prepared once and stored; a hit
    // reuses an ad that any instance created, along with that load's activity.
    var ad: InterstitialAd? = interstitialCacheMap[adUnitId]
    ad ?: let {
      ad = InterstitialAd(activity, adUnitId, null)
      ad!!.prepare()
      interstitialCacheMap[adUnitId] = ad!!
    }
    // Recorded even when the ad was reused, so this instance's onDestroy also destroys ads that
    // another instance created.
    interstitialIds += adUnitId

    // Only the exact string "true" turns reporting on; a missing key yields "" and thus false, as
    // do "TRUE" or "1".
    val reportImp: Boolean = parameters.customParameters.getString("imp", "") == "true"
    // This is written again on every load and show, so the most recent call's value is what the ad
    // holds.
    ad!!.extras().putBoolean("reportImp", reportImp)
    Log.debug(tag, " - reportImp: $reportImp")

    // A cached ad that is already loaded is reported at once without loading again; otherwise the
    // listener goes to load, which does the reporting.
    if (ad!!.isLoaded()) {
      listener?.onInterstitialAdLoaded()
    } else {
      ad!!.load(listener)
    }
  }

  //! --------------------------------------------------------------------
  //! MediationAdapterBase
  override fun onDestroy() {
    // Destroys the cached interstitials of the placements this instance loaded, so those of other
    // instances stay; the rewarded cache is left as it is.
    interstitialCacheMap.forEach { (id: String, ad: InterstitialAd) ->
      if (id in interstitialIds) ad.destroy()
    }

    // After removing, the next load for such a placement creates and prepares a new ad.
    interstitialCacheMap.keys.removeAll(interstitialIds)
  }

  /**
   * Needs no activity. Fails with invalidPlacement when the placement is missing, and with
   * adNotReady when no cached ad exists or it is not loaded, for example after an onDestroy
   * removed it.
   */
  override fun showInterstitialAd(parameters: MaxAdapterResponseParameters?,
                                  activity: Activity?,
                                  listener: MaxInterstitialAdapterListener?) {

    val adUnitId: String = parameters?.thirdPartyAdPlacementId ?: kotlin.run {
      listener?.onInterstitialAdDisplayFailed(AdErrors.shared.invalidPlacement())
      return
    }

    val ad: InterstitialAd? = interstitialCacheMap[adUnitId]
    if (ad != null && ad.isLoaded()) {
      val reportImp: Boolean = parameters!!.customParameters.getString("imp", "") == "true"
      ad.extras().putBoolean("reportImp", reportImp)
      Log.debug(tag, " - reportImp: $reportImp")
      ad.show(listener)
    } else {
      listener?.onInterstitialAdDisplayFailed(AdErrors.shared.adNotReady())
    }
  }

  /**
   * Follows the interstitial load step by step but records no per-instance id, because rewarded
   * ads are never released here.
   */
  override fun loadRewardedAd(parameters: MaxAdapterResponseParameters?,
                              activity: Activity?,
                              listener: MaxRewardedAdapterListener?) {

    parameters?.let {
      Log.debug(tag, " - adUnitId: ${parameters.adUnitId}")
      Log.debug(tag, " - serverParameters: ${parameters.serverParameters}")
      Log.debug(tag, " - customParameters: ${parameters.customParameters}")
      Log.debug(tag, " - getLocalExtraParameters: ${parameters.localExtraParameters}")
      Log.debug(tag, " - thirdPartyAdPlacementId: ${parameters.thirdPartyAdPlacementId}")
      Log.debug(tag, " - hasUserConsent: ${parameters.hasUserConsent()}")
      Log.debug(tag, " - consentString: ${parameters.consentString}")
    }

    activity ?: let {
      listener?.onRewardedAdLoadFailed(AdErrors.shared.missingActivity())
      return
    }

    val adUnitId: String = parameters?.thirdPartyAdPlacementId ?: let {
      listener?.onRewardedAdLoadFailed(AdErrors.shared.invalidPlacement())
      return
    }

    var ad: RewardedAd? = rewardedCacheMap[adUnitId]
    ad ?: let {
      ad = RewardedAd(activity, adUnitId, null)
      ad!!.prepare()
      rewardedCacheMap[adUnitId] = ad!!
    }

    val reportImp: Boolean = parameters.customParameters.getString("imp", "") == "true"
    ad!!.extras().putBoolean("reportImp", reportImp)
    Log.debug(tag, " - reportImp: $reportImp")

    if (ad!!.isLoaded()) {
      listener?.onRewardedAdLoaded()
    } else {
      ad!!.load(listener)
    }
  }

  /**
   * Uses the same checks and failure errors as showInterstitialAd, against the rewarded cache.
   */
  override fun showRewardedAd(parameters: MaxAdapterResponseParameters?,
                              activity: Activity?,
                              listener: MaxRewardedAdapterListener?) {

    val adUnitId: String = parameters?.thirdPartyAdPlacementId ?: kotlin.run {
      listener?.onRewardedAdDisplayFailed(AdErrors.shared.invalidPlacement())
      return
    }

    val ad: RewardedAd? = rewardedCacheMap[adUnitId]
    if (ad != null && ad.isLoaded()) {
      val reportImp: Boolean = parameters!!.customParameters.getString("imp", "") == "true"
      ad.extras().putBoolean("reportImp", reportImp)
      Log.debug(tag, " - reportImp: $reportImp")
      ad.show(listener)
    } else {
      listener?.onRewardedAdDisplayFailed(AdErrors.shared.adNotReady())
    }
  }
}
