/*
 * Packs many callback interfaces into one class, where the integer kind chosen at construction
 * decides what each override does. Each interface method switches on kind and hands its argument
 * to a separate converter, factory or callback, so one instance serves a different role depending
 * on where it is registered. Kinds that match no branch fall to each method's else branch. The
 * companion object holds unrelated static helpers for sizes, paths, strings and logging that share
 * no state.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.arch.core.util.Function
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.wav.WavExtractor

import b9.ComponentProvider
import b9.ComponentRegistrar

import com.applovin.impl.v4_2
import com.explorestack.protobuf.GeneratedMessageV3
import com.explorestack.protobuf.LazyStringList
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.h
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.y_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.ironsource.mediationsdk.logger.IronLog
import com.mbridge.msdk.foundation.tools.t0_2
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.CompanionAdsParser
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.tradplus.ads.common.util.LogUtil

import f4.EventArgs

import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.k0_2

import q7.Mapper

import v5.ListenerEvent
import v5.ListenerSet2

import wl.Checks

/**
 * kind never changes after construction, so every call on one instance takes the same branch in
 * each method.
 */
class c(@JvmField val kind: Int) : Interpolator, Mapper<Any?, Any?>, ExtractorsFactory, ComponentProvider<Any?>,
  Function<Any?, Any?>, FeatureManager.Callback, CheckedFunction<Any?, Any?>, ListenerSet2.Handler<Any?>,
  com.google.android.exoplayer2.f.a_2, ListenerSet2.IterationFinishedHandler<Any?> {

  /**
   * All three arguments are ignored and kind is always 26, which no branch matches, so every
   * method takes its default.
   */
  constructor(value: Int, eventTime: EventArgs.Factory?, flag: Boolean) : this(26)

  /**
   * Both arguments are ignored; kind 28 also matches no branch and always takes the defaults.
   */
  constructor(eventTime: EventArgs.Factory?, player: h?) : this(28)

  companion object {
    @JvmStatic
    fun dpToPx(dp: Float): Int = t0_2.a(com.mbridge.msdk.foundation.controller.c.m().d(), dp)

    // Adds the encoded size of element i to the running total, so successive calls can sum the
    // size of a whole list.
    @JvmStatic
    fun stringFieldSize(field: LazyStringList, i: Int, size: Int): Int =
      size + GeneratedMessageV3.computeStringSizeNoTag(field.getRaw(i))

    // The path holds one straight segment, moving to the start point and drawing a line to the end
    // point.
    @JvmStatic
    fun buildLine(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder =
      PathBuilder().also { pb ->
        pb.moveTo(startX, startY)
        pb.lineTo(endX, endY)
      }

    // The value comes after the prefix, for example appendInt(5, "id=") gives "id=5".
    @JvmStatic
    fun appendInt(value: Int, prefix: String): String = prefix + value

    @JvmStatic
    fun concatFour(a: String, b: String, c: String, d: String): String = a + b + c + d

    @JvmStatic
    fun lowercaseChecked(
      locale: Locale?,
      localeMessage: String,
      value: String,
      targetLocale: Locale,
      resultMessage: String
    ): String {
      // locale is only null-checked, and a null throws NullPointerException carrying
      // localeMessage; the lowering itself uses targetLocale.
      Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
      val lowered = value.lowercase(targetLocale)
      Intrinsics.checkNotNullExpressionValue(lowered, resultMessage)
      return lowered
    }

    // verify runs first, so if it throws no result is produced; otherwise a new k0_2 is returned
    // whatever input was.
    @JvmStatic
    fun wrapChecked(input: Any?): k0_2<Any?> { Checks.verify(input); return k0_2() }

    // The code is appended after the message, for example code 3 with "fail " logs "fail 3".
    @JvmStatic
    fun logWarning(code: Int, message: String, tag: String) { Log.w(tag, message + code) }

    @JvmStatic
    fun showLog(value: String, output: StringBuilder) {
      // The caller's builder is changed in place, so the log shows all text built so far, not only
      // value.
      output.append(value)
      LogUtil.ownShow(output.toString())
    }

    @JvmStatic
    fun logVerbose(target: StringBuilder, value: String, log: IronLog) {
      target.append(value)
      log.verbose(target.toString())
    }
  }

  /**
   * Only casts, so a non-null argument of another type throws ClassCastException and nothing else
   * happens.
   */
  override fun onIterationFinished(eventArgs: Any?, event: ListenerEvent) {
    eventArgs as EventArgs?
  }

  /**
   * Kinds 4, 5, 6, 8, 14 and 20 each have their own conversion, and any other kind treats t as a
   * String for the registry parser; an argument of the wrong type throws ClassCastException.
   */
  override fun apply(t: Any?): Any? = when (kind) {
    4 -> (t as StreamKey).toBundle()
    5 -> BundledExtractorsAdapter.a(t as Extractor?)
    6 -> TrackGroupArray.fromBundle(t as Bundle?)
    8 -> CuesWithTimingSubtitle.a(t as CuesWithTiming?)
    14 -> com.applovin.impl.sdk.ad.b_2.J(t as v4_2?)
    20 -> CompanionAdsParser.c(t as String?)
    else -> RegistryXmlParser.a(t as String?)
  }

  override fun provide(registry: ComponentRegistrar): Any? = when (kind) {
    // Kind 12 ignores the registry and returns the shared executor, while every other kind passes
    // the registry on.
    12 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
    else -> FirestoreRegistrar.a(registry)
  }

  override fun createExtractors(): Array<Extractor> = when (kind) {
    // Only kind 7 gives FLV extractors; every other kind, including 26 and 28, gives WAV.
    7 -> FlvExtractor.a()
    else -> WavExtractor.a()
  }

  /**
   * The rating type is read with a default of -1, so a bundle without the key falls to the else
   * branch and throws with "-1" in the message.
   */
  override fun d(bundle: Bundle): com.google.android.exoplayer2.f = when (bundle.getInt(w_2.b, -1)) {
    0 -> com.google.android.exoplayer2.n_2.h.d(bundle) as w_2
    1 -> com.google.android.exoplayer2.s_2.f.d(bundle) as w_2
    2 -> y_2.h.d(bundle) as w_2
    3 -> a0_2.h.d(bundle) as w_2
    else -> throw IllegalArgumentException("Unknown RatingType: " + bundle.getInt(w_2.b, -1))
  }

  override fun experimentalSetTextTrackTranscodingEnabled(enabled: Boolean): ExtractorsFactory =
    androidx.media3.extractor.c.b(this, enabled)

  override fun getInterpolation(input: Float): Float = Transition.a(input)

  override fun invoke(eventArgs: Any?) {
    // Only kind 24 reports a timeout error to the listener; any other kind just casts its
    // argument.
    if (kind == 24) {
      (eventArgs as u_2.c).onPlayerError(
        ExoPlaybackException(
          2, ExoTimeoutException("Player release timed out."), 1003
        )
      )
    } else {
      (eventArgs as EventArgs)
    }
  }

  override fun onCompleted(success: Boolean) {
    // Kind 16 forwards the result to one handler and every other kind to the other.
    if (kind == 16) FacebookSdk.a(success) else `AppEventsManager$start$1`.g(success)
  }

  override fun setSubtitleParserFactory(parserFactory: SubtitleParser.Factory): ExtractorsFactory =
    androidx.media3.extractor.c.c(this, parserFactory)

  override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<Extractor> =
    androidx.media3.extractor.c.a(this, uri, headers)
}
