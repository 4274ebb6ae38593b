/*
 * Hosts a Flutter UI in a FlutterFragment bound to the application's cached engine and forwards
 * activity callbacks such as results, back presses, intents, permissions and memory trims to that
 * fragment. onCreate must run first, since every forwarding method dereferences the fragment with
 * !!. The application's attachedActivity slot decides which instance installs the method-call
 * handler and starts the Dart entrypoint. A splash view from createSplashView and a 5 second
 * fallback timer cover startup, and subclasses supply configureFlutterEngine.
 */
package app.guru.system

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.renlarix.sdk.mraid.b_2
import app.dispatch2.DispatchRunnable
import guru.GuruApplication
import guru.GuruListener
import guru.SplashExitListener
import initializers.FrameLayoutInitializer
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.m0_2
import io.flutter.plugins.webviewflutter.w0_2
import java.util.concurrent.atomic.AtomicBoolean
import lazyinit.ErrorReporter
import lazyinit.LazyFactory
import net.pubnative.lite.sdk.vpaid.helpers.a_2

abstract class GuruActivity : FragmentActivity() ,GuruListener{
    companion object {
        const val DEFAULT_ID = 0
    }

    @JvmField
    var flutterFragment: FlutterFragment? = null
    @JvmField
    var extraView: View? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val methodChannel: ErrorReporter = LazyFactory.create(b_2(this, 4))
    @JvmField
    val isAttached: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    val frameLayout: ErrorReporter = LazyFactory.create(FrameLayoutInitializer(this, 3))
    @JvmField
    val focusRunnable = a_2(this, 1)
    @JvmField
    val timeoutRunnable = DispatchRunnable(this, 6)

    /**
     * Posted to the main handler so timeoutRunnable runs on the main thread, whichever thread
     * calls onTimeout.
     */
    final override fun onTimeout() {
        mainHandler.post(timeoutRunnable)
    }

    final override fun finish() {
        // The splash screen API exists only from Android 12 (API S), matching the listener
        // installed in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.clearOnExitAnimationListener()
        }
        super.finish()
    }

    open fun createSplashView(): View?  =  null

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flutterFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        // Back handling is left entirely to the fragment; the activity's own default is not
        // invoked.
        flutterFragment!!.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitListener())
        }
        val guruApplication = application as GuruApplication

        Log.i("GuruApp","attachedActivity")

        // Only the first activity to attach starts the Dart entrypoint.
        do {
            // compareAndSet lets exactly one activity claim the slot. A losing instance sees a
            // non-null value and leaves the loop without starting Dart again, and the loop repeats
            // only if the slot reads null after a failed claim.
            if (guruApplication.attachedActivity.compareAndSet(null, this)) {
                (guruApplication.methodChannelLazy.value as MethodChannel).setMethodCallHandler(m0_2(guruApplication, 4))
                (guruApplication.flutterEngineLazy.value as FlutterEngine).dartExecutor
                    .executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                break
            }
        } while (guruApplication.attachedActivity.get() == null)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            runCatching {
                reportFullyDrawn()
            }
        }
        // After recreation the fragment manager has already restored the fragment under this tag,
        // so a second one is not added.
        flutterFragment = supportFragmentManager.findFragmentByTag("flutter_fragment") as FlutterFragment?
        if (flutterFragment == null) {
            // withCachedEngine looks up the engine cached under the package name, so the
            // application must have cached its engine under that id beforehand.
            flutterFragment = FlutterFragment.withCachedEngine(packageName)
                .transparencyMode( TransparencyMode.opaque).build()
            supportFragmentManager.beginTransaction().add(R.id.flutter_fragment_container,
                flutterFragment!!, "flutter_fragment").commit()
        }
        extraView = createSplashView()?.also {
            (frameLayout.value as FrameLayout).addView(it)

        }
        // Fallback: after 5000 ms timeoutRunnable runs unless something removes it first.
        mainHandler.postDelayed(timeoutRunnable, 5000L)

        configureFlutterEngine((application as GuruApplication).flutterEngineLazy.value as FlutterEngine)

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, w0_2(this))
    }

    /**
     * Clears the handler on this activity's own lazily created channel before the activity is torn
     * down.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(timeoutRunnable)
        mainHandler.removeCallbacks(focusRunnable)
        (methodChannel.value as MethodChannel).setMethodCallHandler(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flutterFragment!!.onNewIntent(intent)
    }

    final override fun onPostResume() {
        super.onPostResume()
        flutterFragment!!.onPostResume()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment!!.onTrimMemory(level)
    }

    final override fun onUserLeaveHint() {
        flutterFragment!!.onUserLeaveHint()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Gaining focus removes any pending focusRunnable and reposts it with zero delay, so rapid
        // focus changes collapse into one run on the next loop pass.
        if (hasFocus)  mainHandler.apply {
            removeCallbacks(focusRunnable)
            postDelayed(focusRunnable, 0)
        }
    }
    abstract fun configureFlutterEngine(flutterEngine: FlutterEngine)

}
