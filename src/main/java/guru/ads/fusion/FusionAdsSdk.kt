/*
 * Singleton entry point that starts the configured ad networks. getInstance builds one shared
 * instance on the application context. initialize first sets up a process-wide rotating file
 * logger once. It then runs at most once per instance, swaps the registered event listener, and
 * asks each requested platform's adapter factory to initialize with one shared callback.
 */
package guru.ads.fusion

import app.ads3.AdNetworkAdapter
import android.app.Activity
import android.content.Context
import android.os.Environment
import ads.pigeon.Callback2
import ad.strategy.AdEngineManager
import ad.strategy.EventCallback
import ad.strategy.ListenerRegistry
import guru.ads.fusion.admob.GuruAdMobAdsSdk
import guru.ads.fusion.core.AdsProfile
import guru.ads.fusion.engine.AdPlatform
import guru.ads.fusion.engine.FusionEngine
import guru.ads.fusion.ironsource.GuruIronSourceAdsSdk
import guru.ads.fusion.max.GuruMaxAdsSdk
import app.logging.LogDateFormatter as LogFormatter
import logging.Logger2
import app.ads2.SdkInitCallback
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.FileHandler
import java.util.logging.Logger

class FusionAdsSdk private constructor(val context: Context) {
    /**
     * Only the first initialize call gets past the check below; later calls log and return, even
     * when they pass a different profile.
     */
    val initialized = AtomicBoolean(false)

    val engine = FusionEngine(context)
    val controller: AdEngineManager =
        AdEngineManager(engine)
    /**
     * Remembered so a replaced handler can be taken out of ListenerRegistry.
     */
    private var logHandler: EventCallback? = null

    fun initialize(adsProfile: AdsProfile, eventHandler: EventCallback?, onInitialized: Callback2) {
        val debugMode = adsProfile.debugMode
        // Set up the shared file logger only once
        if (Logger2.initialized.compareAndSet(false, true)) {
            // Uses external app storage only when it is mounted and not removable, otherwise
            // internal storage; either way logs go under guru/logs.
            val logDir = File(
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
                    !Environment.isExternalStorageRemovable()
                ) {
                    context.getExternalFilesDir(null)
                } else {
                    context.filesDir
                },
                "guru/logs"
            )
            logDir.mkdirs()
            val pattern = logDir.path + "/fusion-ads"
            val logger = Logger.getLogger("fusion-ads")
            // Rotates over 7 files of at most 10485760 bytes each and appends across restarts; if
            // creation throws, the logger is still stored but writes to no file.
            val handler = runCatching { FileHandler(pattern, 10485760, 7, true) }.getOrNull()
            if (handler != null) {
                handler.formatter = LogFormatter()
                // Output also reaches parent (console) handlers only in debug mode.
                logger.useParentHandlers = debugMode
                logger.addHandler(handler)
            }
            Logger2.logger = logger
        }

        if (initialized.compareAndSet(false, true).not()) {
            Logger2.logError("FusionAdsSdk", "FusionAds Already initialized! ignore!")
            return
        }

        synchronized(this) {
            logHandler.let { swapper ->
                if (eventHandler != swapper) {
                    // Removing the old handler before adding the new one keeps the registry from
                    // holding both; passing the same handler again changes nothing.
                    swapper?.also { ListenerRegistry.listeners.remove(it) }
                    eventHandler?.also { ListenerRegistry.listeners.add(it) }
                }

                logHandler = eventHandler
            }
        }

        // Gets its own copy of the requested platforms rather than the profile's set.
        val sdkInitCallback = SdkInitCallback(this, HashSet(adsProfile.adPlatforms), onInitialized)

        (platformInitializers + extraInitializers).apply {
            adsProfile.adPlatforms.forEach { platform ->
                get(platform)?.invoke(context)?.initialize2(adsProfile, sdkInitCallback)
                    ?: Logger2.logError("FusionAdsSdk", "ad sdk initializer not exists for ad platform: $platform!")
            }
        }
    }

    companion object {

        @Volatile
        private var instance: FusionAdsSdk? = null

        /**
         * Always stores the application context, so the singleton never holds an Activity.
         */
        fun getInstance(context: Context): FusionAdsSdk {
            val applicationContext = context.applicationContext

            // Double-checked locking on the @Volatile field ensures only one instance is ever
            // created.
            return (instance ?: synchronized(this) {
                instance ?: FusionAdsSdk(applicationContext).also { instance = it }
            }).also {
                context.takeIf { it is Activity }
                    ?.let { it as Activity }
                    ?.also { WeakReference(it) }
            }
        }

        private val platformInitializers: Map<AdPlatform, (Context) -> AdNetworkAdapter> = mapOf(
            AdPlatform.MAX to GuruMaxAdsSdk::obtain,
            AdPlatform.AdMob to GuruAdMobAdsSdk::obtain,
            AdPlatform.IronSource to GuruIronSourceAdsSdk::obtain,
        )

        private val extraInitializers = LinkedHashMap<AdPlatform, (Context) -> AdNetworkAdapter>()
    }
}
