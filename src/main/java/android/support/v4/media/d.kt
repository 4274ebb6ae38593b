package android.support.v4.media

import android.os.Bundle
import android.view.View

import androidx.arch.core.util.Function
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.metadata.id3.Id3Decoder

import b9.ComponentProvider
import b9.ComponentRegistrar
import b9.LazyValue

import c9.EmptyComponent

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import com.facebook.FacebookSdk
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.ironsource.mediationsdk.logger.IronLog
import com.smaato.sdk.core.errorreport.Report
import com.smaato.sdk.core.remoteconfig.publisher.Param
import com.smaato.sdk.core.util.fi.Predicate
import com.tradplus.ads.common.serialization.parser.JSONLexerBase
import com.vungle.ads.internal.ui.AdActivity

import f4.EventArgs

import i4.ConfigSource

import `j$`.util.DesugarCollections

import java.util.UUID
import java.util.concurrent.ScheduledExecutorService

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

import q7.Mapper

import v5.ListenerSet2

import v8.ResultWrapper

class d(@JvmField val kind: Int) : VisualTransformation, Interpolator, Mapper<Any?, Any?>, Id3Decoder.FramePredicate,
  ComponentProvider<Any?>, Function<Any?, Any?>, FeatureManager.Callback, Predicate<Any?>, OnApplyWindowInsetsListener,
  Continuation<Any?, Task<Any?>>, ListenerSet2.Handler<Any?> {

  constructor(value: Int, eventTime: EventArgs.Factory?, flag: Boolean) : this(29)

  constructor(eventTime: EventArgs.Factory?) : this(27)

  constructor(eventTime: EventArgs.Factory?, config: ConfigSource?) : this(28)

  companion object {
    @JvmStatic
    fun combineFlags(first: Int, second: Int, third: Int): Int = first or second or third or 0b10000000

    @JvmStatic
    fun maskFlagsHigh(i: Int): Int = i and 0x180

    @JvmStatic
    fun maskFlagBit(i: Int): Int = i and 64

    @JvmStatic
    fun charAtOffset(value: Int, offset: Int, index: Int, lexer: JSONLexerBase): Char =
      lexer.charAt(value + offset + index)

    @JvmStatic
    fun computeSize(sizeA: Int, base: Int, tagSize: Int, lengthSize: Int): Int =
      CodedOutputStream.Y(sizeA) + base + tagSize + lengthSize

    @JvmStatic
    fun computeProduct(base: Int, offset: Int, index: Int, factor: Int, multiplier: Int): Int =
      ((base + offset) * index + factor) * multiplier

    @JvmStatic
    fun putDpValue(value: Float, builder: ValueElementSequence, name: String, info: InspectorInfo): ValueElementSequence =
      info.also {
        builder.set(name, value.dp)
      }.properties

    @JvmStatic
    fun buildReport(name: String): com.mbridge.msdk.foundation.same.report.l =
      com.mbridge.msdk.foundation.same.report.l.b_2(name).a()

    @JvmStatic
    fun substringTrimEnd(end: Int, start: Int, value: String): String =
      value.substring(start, value.length - end)

    @JvmStatic
    fun randomUuid(message: String): String {
      val uuid = UUID.randomUUID().toString()
      Intrinsics.checkNotNullExpressionValue(uuid, message)
      return uuid
    }

    @JvmStatic
    fun appendFloatChar(state: StringBuilder, index: Float, separator: Char): String =
      state.append(index).append(separator).toString()

    @JvmStatic
    fun appendStringInt(state: StringBuilder, separator: String, index: Int): String =
      state.append(index).append(separator).toString()

    @JvmStatic
    fun buildClosedPath(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> =
      builder.apply {
        lineTo(x1, y1)
        lineTo(x2, y2)
        close()
      }.nodes

    @JvmStatic
    fun newSyncMap(): MutableMap<Any?, Any?> =
      DesugarCollections.synchronizedMap(HashMap<Any?, Any?>())

    @JvmStatic
    fun invokeAndEndGroups(composer: Composer, i: Int, block: Function2<Composer, Int, Unit>) {
      block.invoke(composer, i)
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
    }

    @JvmStatic
    fun logMessage(text: String, message: String, log: IronLog) {
      log.verbose(text + message)
    }

    @JvmStatic
    fun optBooleanEquals(json: JSONObject, keyName: String, target: Boolean): Boolean =
      target == json.optBoolean(keyName)
  }

  override fun apply(value: Any?): Any? = when (kind) {
    8 -> (value as MediaItem.SubtitleConfiguration).toBundle()
    9 -> DefaultTrackSelector.SelectionOverride.fromBundle(value as Bundle)
    else -> {
      value as v4_2?
      AppLovinNativeAdImpl.u(value)
    }
  }

  override fun provide(manager: ComponentRegistrar): Any? {
    val executor: LazyValue<ScheduledExecutorService> = ExecutorsRegistrar.a
    return EmptyComponent.INSTANCE
  }

  override fun evaluate(flags: Int, width: Int, height: Int, channelCount: Int, sampleRate: Int): Boolean =
    Id3Decoder.a(flags, width, height, channelCount, sampleRate)

  override fun filter(input: AnnotatedString): TransformedText = VisualTransformation.Companion.a(input)

  override fun getInterpolation(input: Float): Float = Transition.h(input)

  override fun invoke(value: Any?) {
    value as EventArgs
  }

  override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat =
    AdActivity.a(view, windowInsetsCompat)

  override fun onCompleted(eligible: Boolean) {
    if (kind == 16) {
      FacebookSdk.c(eligible)
    } else {
      `AppEventsManager$start$1`.l(eligible)
    }
  }

  override fun test(t: Any?): Boolean = Report.b(t as Param?)

  override fun then(t: Task<Any?>): Task<Any?> = if (t.isSuccessful) {
    Tasks.forResult((t.result as ResultWrapper).unwrap())
  } else {
    Tasks.forException(t.getException()!!)
  }
}
