/*
 * Reports the outcome of SDK initialization by turning it into a tracking URL and handing that URL
 * to the HTTP client. invoke logs the status, puts the region's name into the endpoint template,
 * appends the package name, the status and an optional error code, then sends. Any exception is
 * logged instead of thrown.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.Init
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.Result
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import xm.c0_2

internal class InitTrackingApiImpl(
    private val endpoint: String,
    private val applicationPackageName: String,
    private val httpRequestClient: HttpRequestClient,
) : InitTrackingApi {

    private fun logInitStatus(initStatus: Result<c0_2, Int>) {
        when (initStatus) {
            is Result.Success -> MolocoLogger.debug(tag, "Reporting InitTracking success")
            is Result.Failure -> MolocoLogger.debug(tag, "Reporting InitTracking failure: ${initStatus.value}")
        }
    }

    override operator fun invoke(initStatus: Result<c0_2, Int>, region: Init.SDKInitResponse.Region) {
        try {
            logInitStatus(initStatus)
            // Regions without a known endpoint are not reported
            val url: String = endpoint.replace("{{region}}", stringify(region) ?: return)
            // On success the query gets status=true and no err_code; a failure with value 5 gets
            // status=false&err_code=5, and a failure with a null value gets only status=false.
            val preparedUrl: String = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("package_name", applicationPackageName)
                .appendQueryParameter("status", (initStatus is Result.Success).toString())
                .apply { if (initStatus is Result.Failure && initStatus.value != null) {
                    appendQueryParameter("err_code", initStatus.value.toString())
                } }
                .build().toString()
            // Only reached when the region maps to a name; because sending is inside the try,
            // client errors end in the catch below.
            httpRequestClient.send(preparedUrl)
        }
        catch (e: Exception) {
            MolocoLogger.error(tag, "invoke()", e)
        }
    }

    companion object {
        private const val tag: String = "InitTrackingApiImpl"
        private const val eu: String = "eu"
        private const val us: String = "us"
        private const val asia: String = "asia"

        /**
         * INDIA shares the asia name with ASIA; any other region yields null, which makes invoke
         * return without sending.
         */
        private fun stringify(location: Init.SDKInitResponse.Region): String? = when (location) {
            Init.SDKInitResponse.Region.US -> us
            Init.SDKInitResponse.Region.EU -> eu
            Init.SDKInitResponse.Region.ASIA, Init.SDKInitResponse.Region.INDIA -> asia
            else -> null
        }
    }
}
