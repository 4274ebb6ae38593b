/*
 * Receives AppLovin's initialization callback and then starts Google Mobile Ads initialization off
 * the main thread. The BooleanRef, created fresh by each MaxAdsSdk.initialize call, makes
 * onCompleted fire only on the first callback. Later callbacks still log, set the flag and launch
 * MobileAds.initialize again.
 */
package ads.max

import app.ads2.SdkInitCallback
import logging.Logger2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.MobileAds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdkInitListener(
    private val initialized: Ref.BooleanRef,
    private val onCompleted: SdkInitCallback,
    private val owner: MaxAdsSdk
) : AppLovinSdk.SdkInitializationListener {

    override fun onSdkInitialized(config: AppLovinSdkConfiguration) {
        if (!initialized.element) {
            onCompleted.invoke(owner, true)
        }
        Logger2.d("MaxAdsSdk", "AppLovinSdk initializeSdk success")
        initialized.element = true
        // Dispatchers.IO runs MobileAds.initialize on a background thread; a new scope is created
        // on each callback and is never cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(owner.context, MobileAdsInitListener(owner))
        }
    }

}
