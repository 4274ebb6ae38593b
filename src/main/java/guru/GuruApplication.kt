/*
 * The application that owns the one FlutterEngine. flutterEngineLazy creates it, caches it in
 * FlutterEngineCache under the package name (FlutterFragment.withCachedEngine looks it up there) and
 * registers the app's plugins on it; Dart is started by the first activity, not here.
 * methodChannelLazy is the app channel on that engine, and attachedActivity holds the first
 * activity that claimed the engine.
 */
package guru

import android.app.Activity
import android.app.Application
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import java.util.concurrent.atomic.AtomicReference

open class GuruApplication : Application() {
    companion object {
        const val CHANNEL = "app.guru.system"
    }

    @JvmField
    val attachedActivity = AtomicReference<Activity?>(null)

    @JvmField
    val flutterEngineLazy: Lazy<FlutterEngine> = lazy {
        FlutterEngine(this).also {
            FlutterEngineCache.getInstance().put(packageName, it)
            GeneratedPluginRegistrant.registerWith(it)
        }
    }

    @JvmField
    val methodChannelLazy: Lazy<MethodChannel> = lazy {
        MethodChannel(flutterEngineLazy.value.dartExecutor, CHANNEL)
    }
}
