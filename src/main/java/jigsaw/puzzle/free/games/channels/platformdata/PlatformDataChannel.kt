/*
 * Exposes a Flutter method channel that answers three platform queries from Dart: opening the
 * AppLovin mediation debugger, reporting the Flutter observatory URI, and reporting whether the
 * device limits ad tracking. The handler is registered when the object is built, so creating one
 * instance is enough to start serving calls. Every reply is posted through a main-looper Handler,
 * so results reach Flutter on the main thread even when the work ran on a background thread.
 */
package jigsaw.puzzle.free.games.channels.platformdata

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result

class PlatformDataChannel(
    val context: Context,
    binaryMessenger: BinaryMessenger
) {
    companion object {
        object MethodNames {
            const val ShowMediationDebugger = "show_mediation_debugger"
            const val GetObservatoryUri = "get_observatory_uri"
            const val GetAdsLimitTracking = "get_ads_limit_tracking"
        }

        const val channelName = "jigsaw.puzzle.free.games.channels.PLATFORM_DATA"
    }

    private val handler = Handler(Looper.getMainLooper())
    private val channel =
        MethodChannel(binaryMessenger, channelName).apply {
            setMethodCallHandler { call: MethodCall, result: Result ->
                dispatch(call, result)
            }
        }

    private fun dispatch(call: MethodCall, result: Result) {
        when (call.method) {
            MethodNames.ShowMediationDebugger -> {
                //Ads
                AppLovinSdk.getInstance(context).showMediationDebugger()
                handler.post {
                    result.success(true)
                }
            }

            MethodNames.GetObservatoryUri -> {
                handler.post {
                    result.success(FlutterJNI.getObservatoryUri())
                }
            }

            MethodNames.GetAdsLimitTracking -> {
                // AdId
                Thread {
                    try {
                        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        // Dart receives the limit-tracking flag as the string "on" or "off" rather
                        // than a boolean.
                        val value = if (advertisingIdInfo.isLimitAdTrackingEnabled) {
                            "on"
                        } else {
                            "off"
                        }
                        handler.post {
                            result.success(value)
                        }
                    } catch (e: Exception) {
                        handler.post {
                            // Any failure of the lookup, such as Play services being unavailable,
                            // is returned with the method name as the error code and the exception
                            // message as the text.
                            result.error(call.method, e.message, null)
                        }
                    }
                }.start()
            }

            else -> {
                handler.post {
                    // Unrecognised method names still get an error reply, so the Dart caller's
                    // future completes instead of waiting forever.
                    result.error("not impl!!!", "${call.method} not impl!", "")
                }
            }
        }
    }


}
