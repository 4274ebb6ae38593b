package com.moloco.sdk.internal.services

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Implementation of [AdDataService] that retrieves the advertising ID using the given [Context].
 */
internal class AdDataServiceImpl(private val context: Context) : AdDataService {

    // This function collects all advertising info.
    override fun advertisingData(): AdData {
        var adData: AdData? = null
        // A thrown lookup error becomes null here, so the result is Unavailable.
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .getOrNull()?.let { advertisingIdInfo ->
                if (advertisingIdInfo.isLimitAdTrackingEnabled) {
                    // With limited ad tracking, the ID is withheld even when one exists.
                    adData = AdData.Unavailable
                } else {
                    advertisingIdInfo.id?.let { adId ->
                        adData = AdData.Available(adId)
                    }
                }
            }

        return adData ?: AdData.Unavailable
    }
}
