/*
 * Hears the end of Google Mobile Ads' start, which MAX's start listener begins, and logs it.
 */
package ads.max

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import logging.Logger2

class MobileAdsInitListener(private val owner: MaxAdsSdk) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Logger2.d("MaxAdsSdk", "MobileAds initialize complete for ${owner.adPlatform}")
    }
}
