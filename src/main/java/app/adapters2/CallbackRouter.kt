/*
 * Implements many single-method listener interfaces in one class, and each callback casts the
 * stored target and payload to the types it expects and hands them, with the callback's own
 * arguments, to a static handler. Only accept uses type to pick among several handlers; every
 * other method ignores it. A wrong pairing of type, target or payload is not caught at
 * construction and surfaces as a ClassCastException only when that callback fires.
 */
package app.adapters2

import android.app.Activity

import com.android.billingclient.api.c
import com.applovin.impl.m_2
import com.applovin.impl.p
import com.applovin.impl.sdk.k
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.mediation.adapters.GoogleMediationAdapter
import com.chartboost.sdk.impl.g0_2
import com.chartboost.sdk.impl.wb_2
import com.chartboost.sdk.impl.y1_2
import com.google.ads.mediation.moloco.MolocoAdapterUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.inmobi.media.X9
import com.inmobi.media.ca_2
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.fi.NonNullConsumerUtils
import com.smaato.sdk.video.vast.model.Creative
import com.smaato.sdk.video.vast.model.InLine
import com.smaato.sdk.video.vast.model.Linear
import com.smaato.sdk.video.vast.model.Video
import com.smaato.sdk.video.vast.model.VideoClicks
import com.smaato.sdk.video.vast.model.Wrapper
import com.smaato.sdk.video.vast.parser.CreativeParser
import com.smaato.sdk.video.vast.parser.InLineParser
import com.smaato.sdk.video.vast.parser.LinearParser
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.WrapperParser

import remote.CallProvider
import rpc.CallDescriptor
import rpc.CallFactory
import rpc.ManagedCallFactory

import guru.core.consent.gdpr.ConsentRequest
import guru.core.consent.gdpr.GdprHelper

import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector

import billing.BillingResultListener

/**
 * Forwards SDK callbacks to [target] and [payload]; [type] selects the handler where one callback serves several.
 */
class CallbackRouter(val type: Int, val target: Any, val payload: Any) : wb_2.b_2,
  NonNullConsumer<Any?>,
  com.applovin.impl.d.b_2,
  OnUserEarnedRewardListener,
  ConsentInformation.OnConsentInfoUpdateSuccessListener,
  ListenerSet.Event<Any>,
  BillingResultListener,
  Continuation<Any?, Any?>,
  MolocoInitializationListener {

  /**
   * This overload takes no arguments of its own, so both values passed on come from construction.
   */
  override fun a() {
    g0_2.a(target as g0_2, payload as y1_2)
  }

  /**
   * The listener is cast first, so a listener of another type fails before the handler runs.
   */
  override fun invoke(listener: Any) {
    listener as AnalyticsListener
    DefaultAnalyticsCollector.I(target as AnalyticsListener.EventTime, payload as Exception, listener)
  }

  /**
   * Type 5, 4 and 6 route a parse result to the inline, creative and linear handlers, 1 chains two
   * consumers, and any other value, such as 0 or 3, falls to the wrapper handler, so an unlisted
   * type is never rejected.
   */
  override fun accept(obj: Any?) {
    when(type) {
      /* InLineParser */ 5 -> {
        // The generic argument is erased at run time, so only ParseResult itself is checked by
        // this cast.
        obj as ParseResult<InLine>
        InLineParser.j(target as List<Video.Builder>, payload as List<VideoClicks>, obj)
      }
      /* CreativeParser */ 4 -> {
        obj as ParseResult<Creative>
        CreativeParser.c(target as Creative.Builder, payload as List<Creative.Builder>, obj)
      }
      /* LinearParser */ 6 -> {
        obj as ParseResult<Linear>
        LinearParser.b(target as Linear.Builder, payload as List<VideoClicks>, obj)
      }
      // Here target and payload are both consumers and are passed along with the value.
      1 -> NonNullConsumerUtils.a(target as NonNullConsumer<Any?>, payload as NonNullConsumer<Any?>, obj)
      /* WrapperParser */ else -> {
        obj as ParseResult<Wrapper>
        WrapperParser.j(target as Wrapper.Builder, payload as List<VideoClicks>, obj)
      }
    }
  }

  // Opens a call on the resolved factory with the provider's call options.
  override fun then(task: Task<Any?>): Any? {
    // task.result throws if the task failed; on success the new call is wrapped in an already
    // completed task.
    val provider = target as CallProvider
    // The result must be a ManagedCallFactory, though it is then used only through CallFactory.
    val factory: CallFactory = task.result as ManagedCallFactory
    return Tasks.forResult(factory.newCall(payload as CallDescriptor, provider.callOptions))
  }

  /**
   * The activity must be a MaxDebuggerAdUnitDetailActivity or the cast throws.
   */
  override fun a(activity: Activity) {
    activity as MaxDebuggerAdUnitDetailActivity
    p.b(target as m_2, payload as k, activity)
  }

  override fun onConsentInfoUpdateSuccess() {
    GdprHelper.d(target as ConsentInformation, payload as ConsentRequest)
  }

  /**
   * On SUCCESS the age restriction is set true when either the child-directed or the
   * under-age-of-consent tag of the global request configuration is TRUE, so child-directed TRUE
   * with under-age unspecified still gives true; any other status reports failure with the status
   * description.
   */
  override fun onMolocoInitializationStatus(status: MolocoInitStatus) {
    if (status.initialization == Initialization.SUCCESS) {
      MolocoAdapterUtils.setMolocoIsAgeRestricted(MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE || MobileAds.getRequestConfiguration().tagForUnderAgeOfConsent == RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
      (payload as InitializationCompleteCallback).onInitializationSucceeded()
    } else {
      (payload as InitializationCompleteCallback).onInitializationFailed("""Moloco SDK failed to initialize: ${status.description}.""")
    }
  }

  /**
   * The billing result and item list are passed through unchanged.
   */
  override fun onBillingResult(result: c, items: MutableList<Any?>) {
    ca_2.b(target as ca_2, payload as X9, result, items)
  }

  /**
   * Here payload must be a String, handed on with the reward item.
   */
  override fun onUserEarnedReward(item: RewardItem) {
    GoogleMediationAdapter.a(target as GoogleMediationAdapter, payload as String, item)
  }
}
