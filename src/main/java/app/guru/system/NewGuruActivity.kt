/*
 * Hosts a Flutter UI in a GuruFragment that builds its own engine instead of using a cached one,
 * and forwards activity callbacks to it. onCreate must therefore create or restore the fragment
 * before any of those callbacks run. When the fragment reports its first displayed frame, it
 * cancels the 5 second timeoutRunnable and posts a follow-up on the host's main handler; otherwise
 * the timer fires. Plugins are registered inside the fragment's configureFlutterEngine.
 */
package app.guru.system

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.callback.ViewActionRunnable
import focus.FocusRunnable
import guru.SplashExitAnimation
import initializers.LazyInitializer
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import lazyinit.LazyFactory

abstract class NewGuruActivity : FragmentActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    @JvmField
    var flutterFragment: FlutterFragment? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val focusRunnable = FocusRunnable(this, 11)
    @JvmField
    val timeoutRunnable = ViewActionRunnable(this, 5)

    init {
        LazyFactory.create(LazyInitializer(this, 4))
    }

    final override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.clearOnExitAnimationListener()
        }
        super.finish()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        flutterFragment!!.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onBackPressed() {
        flutterFragment!!.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Start timestamp for the log below, which reports the milliseconds spent up to
        // reportFullyDrawn.
        val delta = SystemClock.elapsedRealtime()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitAnimation())
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Failures from reportFullyDrawn are caught and ignored so they cannot abort onCreate.
            runCatching {
                reportFullyDrawn()
            }
        }
        Log.d("MainActivity","reportFullyDrawn ${SystemClock.elapsedRealtime()-delta}")

        // A fragment restored after recreation is found by this tag and reused instead of adding a
        // duplicate.
        flutterFragment = supportFragmentManager.findFragmentByTag("guru_flutter_fragment") as FlutterFragment?
        if (flutterFragment == null) {
            // NewEngineFragmentBuilder instantiates GuruFragment itself, so the overrides below
            // apply and the fragment creates a fresh engine.
            flutterFragment = FlutterFragment.NewEngineFragmentBuilder(GuruFragment::class.java)
                .transparencyMode( TransparencyMode.opaque).build()
            supportFragmentManager.beginTransaction().add(R.id.flutter_fragment_container,
                flutterFragment!!, "guru_flutter_fragment").commit()
        }
        mainHandler.postDelayed(timeoutRunnable, 5000L)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView,
            androidx.core.view.inputmethod.a_2(this, 27))
    }

    final override fun onDestroy() {
        mainHandler.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    final override fun onNewIntent(intent: Intent) {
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

    class GuruFragment : FlutterFragment() {
        override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
            super.configureFlutterEngine(flutterEngine)

            // Generated plugins are registered explicitly on the engine this fragment created.
            GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)
            Log.d("GuruFragment","configureFlutterEngine ${activity is NewGuruActivity}")

            (activity as? NewGuruActivity)?.apply {
            }
        }
        override fun onFlutterUiDisplayed() {
            Log.d("GuruFragment","onFlutterUiDisplayed ${activity is NewGuruActivity}")
            (activity as? NewGuruActivity)?.apply {
                // The timeout is cancelled only when the host is a NewGuruActivity. Removing
                // timeoutRunnable before posting keeps the 5000 ms fallback from running once the
                // UI has appeared.
                mainHandler.removeCallbacks(timeoutRunnable)
                mainHandler.post(androidx.work.impl.background.systemalarm.a_2(this, 28))
            }
        }

        override fun onFlutterUiNoLongerDisplayed() {
        }
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Repeated focus gains are coalesced: any pending focusRunnable is dropped and one is
        // posted to run on the next main-loop pass.
        if (hasFocus)  mainHandler.apply {
            removeCallbacks(focusRunnable)
            postDelayed(focusRunnable, 0)
        }
    }
}
