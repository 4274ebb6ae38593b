/*
 * Hosts the Flutter screen. configureFlutterEngine registers platform channels on the engine's
 * Dart executor, clears FLAG_LAYOUT_NO_LIMITS and attaches a WindowLayoutListener to the content
 * view. That listener is stored as a view tag under key -8, and onDestroy reads the same key to
 * detach it, so both places must use one key. createSplashView supplies a white screen with a
 * centred logo, and each time the window regains focus pendingRunnable is posted again on the
 * handler.
 */
package jigsaw.puzzle.free.games

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import app.guru.system.GuruActivity
import channels.ChannelRegistrar
import jigsaw.puzzle.free.games.channels.platformdata.PlatformDataChannel
import windowlayout.WindowLayoutListener
import windowlayout.WindowUtils
import ralrotro.VideoSynthesizer

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import net.pubnative.lite.sdk.network.d

class MainActivity : GuruActivity() {

  private val handler = Handler()
  /**
   * Kept as a single instance so that removeCallbacks can cancel an earlier queued post of the
   * same runnable.
   */
  private val pendingRunnable = d(this, 2)

  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    ChannelRegistrar(this, flutterEngine.dartExecutor).register()

    val window = window
    val flags: Int = window.attributes.flags
    // The bit test skips clearFlags when the flag is not set; onDestroy repeats the same check.
    if ((flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    val content = window.findViewById<FrameLayout>(android.R.id.content)
    // A one-element array holding the initial window measurement, handed to the listener together
    // with the window.
    val attributes = intArrayOf(WindowUtils.Metrics.measure(window))
    val listener = WindowLayoutListener(window, attributes, this)
    content.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // Keep the listener on the content view so onDestroy can remove it
    content.setTag(-8, listener)

    PlatformDataChannel(this, flutterEngine.dartExecutor)
    MethodChannel(flutterEngine.dartExecutor, "jigsaw.puzzle.free.games.channels.NAVIGATOR")
    VideoSynthesizer(this, flutterEngine.dartExecutor)

    Log.w("MainActivity", "configureFlutterEngine")
  }

  override fun createSplashView(): View? {
    Log.w("MainActivity", "createSplashView!!!!")
    val view = FrameLayout(this)
    view.setBackground(ColorDrawable(Color.WHITE))
    val image = ImageView(this)
    image.setImageResource(R.drawable.splash_logo)
    // Converts 90 dp to pixels for the current density, so 90 dp becomes 270 px at density 3.0;
    // the logo is square and centred.
    val sizePx = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      90f,
      resources.displayMetrics
    ).toInt()
    val params = FrameLayout.LayoutParams(
      sizePx,
      sizePx,
      Gravity.CENTER
    )
    image.layoutParams = params
    view.addView(image)
    return view
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    Log.d("Jigsaw", "main oncreate1")
    super.onCreate(savedInstanceState)
    // This runs after super.onCreate because it reads the content view's first child, which must
    // already exist.
    findViewById<FrameLayout>(android.R.id.content)
      .getChildAt(0)
      .setBackgroundColor(Color.WHITE)
    Log.d("Jigsaw", "main oncreate2")
  }

  override fun onDestroy() {
    val window = window
    val flags: Int = window.attributes.flags
    if ((flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    val content = window.findViewById<FrameLayout>(android.R.id.content)
    // Uses the same -8 key as configureFlutterEngine; the type check skips removal when the tag
    // was never set or holds something else.
    val tag = content.getTag(-8)
    if (tag is ViewTreeObserver.OnGlobalLayoutListener) {
      content.viewTreeObserver.removeOnGlobalLayoutListener(tag)
    }

    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    // Makes later getIntent calls return this new intent instead of the one that started the
    // activity.
    setIntent(intent)
    Log.e("MainActivity", "handleDeeplinkIntent")
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (hasFocus) {
      // Removing before posting keeps at most one queued run even when focus returns repeatedly; a
      // delay of 0 runs it on the handler's next turn.
      handler.removeCallbacks(pendingRunnable)
      handler.postDelayed(pendingRunnable, 0)
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
