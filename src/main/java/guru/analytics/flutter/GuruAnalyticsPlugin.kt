/*
 * Bridges Dart calls on the flutter.guru.guru_analytics_flutter channel to the shared
 * AnalyticsCore instance and to FirebaseAnalytics. onAttachedToEngine stores the application
 * context and registers this object as the handler. onMethodCall then sends each method name to a
 * call* helper, which reads the arguments, fills in defaults for missing ones, calls the core and
 * answers the Result. Errors the core reports later travel the other way: the callback given to
 * initialize posts an AnalyticsCallback to the main looper, which invokes onAnalyticsCallback on
 * the same channel. The only value that changes between calls is the cached app instance ID.
 */
package guru.analytics.flutter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.NonNull
import com.google.firebase.analytics.FirebaseAnalytics
import guru.analytics.core.AnalyticsCore
import guru.analytics.event.EventParams
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** GuruAnalyticsPlugin */
class GuruAnalyticsPlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    lateinit var channel: MethodChannel
    private lateinit var appContext: Context
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)
    /**
     * Bound to the main looper, so anything posted here runs on the platform thread that channel
     * calls and replies use.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Empty means not fetched yet; a failed fetch also stores empty, so the next request asks
     * Firebase again.
     */
    private var appInstanceId: String = ""
    /**
     * Must run before any handler, because appContext and channel are lateinit and are read by
     * most call* methods. The channel name must match the one the Dart side opens.
     */
    override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
        appContext = flutterPluginBinding.applicationContext
        channel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "flutter.guru.guru_analytics_flutter"
        )
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
        // Only detaches the handler; channel keeps its last value, so a later attach replaces it.
        channel.setMethodCallHandler(null)
    }

    /**
     * Every branch answers result exactly once. Names not listed get notImplemented, which Dart
     * sees as a MissingPluginException.
     */
    override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
        Log.d("GuruAnalytics", "onMethodCall " + call.method)
        when (call.method) {
            "logEvent" -> callLogEvent(call, result)
            "setUserProperty" -> callSetUserProperty(call, result)
            "setConsents" -> callSetConsents(call, result)
            "getAppInstanceId" -> callGetAppInstanceId(result)
            "initialize" -> callInitialize(call, result)
            "setEnableUpload" -> callSetEnableUpload(call, result)
            "getAuditSnapshot" -> callGetAuditSnapshot(result)
            "setAdjustId" -> callSetAdjustId(call, result)
            "setAppsflyerId" -> callSetAppsflyerId(call, result)
            "setFirebaseId" -> callSetFirebaseId(call, result)
            "setUid" -> callSetUid(call, result)
            "setDeviceId" -> callSetDeviceId(call, result)
            "setAdId" -> callSetAdId(call, result)
            "setScreen" -> callSetScreen(call, result)
            "getStatistic" -> callGetStatistic(result)
            "zipLogs" -> callZipLogs(result)
            else -> result.notImplemented()
        }
    }

    private fun callLogEvent(@NonNull call: MethodCall, @NonNull result: Result) {
        // A missing eventName rejects the call with PROPERTY_ERROR and logs nothing; an empty
        // string is still accepted.
        val name = call.argument<String>("eventName") ?: run {
            result.error("PROPERTY_ERROR", "eventName is Empty", "eventName is Empty")
            return
        }

        // Keep only parameter values of the supported types
        val paramsRaw = call.argument<Map<String, Any?>>("parameters") ?: emptyMap()
        // Booleans, nulls, lists and nested maps are dropped. For example,
        // {"a":"x","b":true,"c":null,"d":3} reaches the core as {"a":"x","d":3}.
        val params = paramsRaw.filterValues {
            it is String || it is Long || it is Int || it is Double || it is Float
        } as Map<String, Any?>

        // Priority defaults to 10
        val priority = call.argument<Int>("priority") ?: 10
        val eventParams = EventParams(priority)

        AnalyticsCore.getInstance().logEvent(name, params = params, eventParams = eventParams)
        result.success(true)
    }

    private fun callSetUserProperty(@NonNull call: MethodCall, @NonNull result: Result) {
        val name = call.argument<String>("name")
        val value = call.argument<String>("value")
        // Blank counts as missing, so a value of "  " is rejected just like an absent one.
        if (name.isNullOrBlank() || value.isNullOrBlank()) {
            result.error("PROPERTY_ERROR","Property Name or Value is NullOrBlank","Property Name or Value is NullOrBlank")
            return
        }

        AnalyticsCore.getInstance().setUserProperty(name, value)
        result.success(true)
    }

    private fun callSetConsents(@NonNull call: MethodCall, @NonNull result: Result) {
        // Each consent type is resolved independently through consentStatus, so Dart may send any
        // subset of the four keys.
        val adStorage = call.consentStatus("ad_storage")
        val analyticsStorage = call.consentStatus("analytics_storage")
        val adPersonalization = call.consentStatus("ad_personalization")
        val adUserData = call.consentStatus("ad_user_data")
        val fa = FirebaseAnalytics.getInstance(appContext)
        fa.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to adStorage,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to analyticsStorage,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to adPersonalization,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to adUserData,
            )
        )

        Log.d(
            "GuruAnalytics",
            "callSetConsents  $adStorage $analyticsStorage $adPersonalization $adUserData"
        )
        result.success(true)
    }

    private fun callGetAppInstanceId(@NonNull result: Result) {
        // A cached ID is answered through mainHandler, which keeps the reply on the main thread
        // just as the fresh lookup's reply is.
        if (appInstanceId.isNotBlank() == true) {
            val id = appInstanceId
            mainHandler.post { result.success(id) }
            return
        }
        val fa = FirebaseAnalytics.getInstance(appContext)
        // The reply is sent from the completion listener, so the Dart future resolves only after
        // Firebase finishes. A failure or a null result answers "" rather than an error.
        fa.getAppInstanceId().addOnCompleteListener { task ->
            appInstanceId = if (task.isSuccessful) task.result ?: "" else ""
            result.success(appInstanceId)
        }
    }

    /**
     * Only an explicit true grants; a missing key, null or false all give DENIED.
     */
    private fun MethodCall.consentStatus(key: String): FirebaseAnalytics.ConsentStatus =
        if (argument<Boolean>(key) == true) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED

    private fun callInitialize(@NonNull call: MethodCall, @NonNull result: Result) {
        // Extract values
        val batchLimit = call.argument<Int>("batchLimit")
        // The channel delivers these as Int and the core takes seconds as Long, so they are
        // widened below. Null passes through so the implementation's defaults apply.
        val uploadPeriodInSeconds = call.argument<Int>("uploadPeriodInSeconds")
        val delayedInSeconds = call.argument<Int>("delayedInSeconds")
        val eventExpiredInDays = call.argument<Int>("eventExpiredInDays")
        val testing = call.argument<Boolean>("debug") ?: false
        val xAppId: String = call.argument<String>("xAppId") ?: ""
        val xDeviceInfo: String = call.argument<String>("xDeviceInfo") ?: ""
        val baseUrl: String? = call.argument<String>("baseUrl")
        // Unlike the core signature, missing enabledCronet and dnsMode become explicit false and 0
        // instead of null, so the implementation's null defaults are never used for them.
        val enabledCronet = call.argument<Boolean>("enabledCronet") ?: false
        val uploadIpAddress: List<String> = call.argument<List<String>>("uploadIpAddress") ?: emptyList()
        val dnsMode = call.argument<Int>("dnsMode") ?: 0
        val guruSdkVersion = call.argument<String>("guruSdkVersion") ?: ""

        Log.w("GuruAnalyticsPlugin", "callInitialize: $guruSdkVersion $batchLimit $uploadPeriodInSeconds $delayedInSeconds $eventExpiredInDays $testing $xAppId $xDeviceInfo $baseUrl $enabledCronet $uploadIpAddress")
        // The Dart debug flag drives both debug and testMode, and autoUpload is always true here.
        // The callback is posted to the main looper so the channel is invoked on the platform
        // thread whichever thread the core reports from.
        AnalyticsCore.getInstance().initialize(
            appContext,
            batchLimit,
            uploadPeriodInSeconds?.toLong(),
            delayedInSeconds?.toLong(),
            eventExpiredInDays,
            testing,
            testing, // use testing for testMode
            { code, errorInfo -> mainHandler.post(AnalyticsCallback(this, code, errorInfo)) },
            true,
            baseUrl,
            xAppId,
            xDeviceInfo,
            enabledCronet,
            uploadIpAddress,
            dnsMode,
            guruSdkVersion,
        )
        AnalyticsCore.getInstance()
        result.success(true)
    }

    private fun callSetEnableUpload(@NonNull call: MethodCall, @NonNull result: Result) {
        // When the argument is absent, uploading is enabled rather than left unchanged.
        val enabledUpload = call.argument<Boolean>("enabledUpload") ?: true
        AnalyticsCore.getInstance().setEnableUpload(enabledUpload)
        result.success(true)
    }

    private fun callGetAuditSnapshot(@NonNull result: Result) {
        result.success(AnalyticsCore.getInstance().getAuditSnapshot())
    }

    private fun callSetAdjustId(@NonNull call: MethodCall, @NonNull result: Result) {
        // This setter and the similar ones below turn a missing argument into "", so the core
        // receives an empty string and never null.
        val adjustId = call.argument<String>("adjustId") ?: ""
        AnalyticsCore.getInstance().setAdjustId(adjustId)
        result.success(true)
    }

    private fun callSetAppsflyerId(@NonNull call: MethodCall, @NonNull result: Result) {
        val appsflyerId = call.argument<String>("appsflyerId") ?: ""
        AnalyticsCore.getInstance().setAppsflyerId(appsflyerId)
        result.success(true)
    }

    private fun callSetFirebaseId(@NonNull call: MethodCall, @NonNull result: Result) {
        val firebaseId = call.argument<String>("firebaseId") ?: ""
        AnalyticsCore.getInstance().setFirebaseId(firebaseId)
        result.success(true)
    }

    private fun callSetUid(@NonNull call: MethodCall, @NonNull result: Result) {
        val userId = call.argument<String>("userId") ?: ""
        AnalyticsCore.getInstance().setUid(userId)
        result.success(true)
    }

    private fun callSetDeviceId(@NonNull call: MethodCall, @NonNull result: Result) {
        val deviceId = call.argument<String>("deviceId") ?: ""
        AnalyticsCore.getInstance().setDeviceId(deviceId)
        result.success(true)
    }

    private fun callSetAdId(@NonNull call: MethodCall, @NonNull result: Result) {
        val adId = call.argument<String>("adId") ?: ""
        AnalyticsCore.getInstance().setAdId(adId)
        result.success(true)
    }

    private fun callSetScreen(@NonNull call: MethodCall, @NonNull result: Result) {
        val screen = call.argument<String>("screen") ?: ""
        AnalyticsCore.getInstance().setScreen(screen)
        result.success(true)
    }

    private fun callGetStatistic(@NonNull result: Result) {
        val stats = AnalyticsCore.getInstance().getStatistic()
        // Only the logged and uploaded counters are exposed to Dart, as a two-entry map.
        result.success(mapOf("logged" to stats.logged, "uploaded" to stats.uploaded))
    }

    private fun callZipLogs(@NonNull result: Result) {
        val file = AnalyticsCore.getInstance().zipLogs(appContext)
        // When no archive is produced, Dart receives "" rather than null, so callers test for an
        // empty path.
        result.success(file?.absolutePath ?: "")
    }

}
