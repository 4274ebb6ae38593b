/*
 * Receives each ad adapter's initialization result and stores successful adapters in the engine's
 * adapter map, keyed by platform. It also counts down a shared set of pending platforms and fires
 * the completion callback once that set is empty.
 */
package app.ads2

import app.ads3.AdNetworkAdapter
import ads.pigeon.Callback2
import logging.Logger2
import guru.ads.fusion.FusionAdsSdk
import guru.ads.fusion.engine.AdPlatform

class SdkInitCallback(
    val sdk: FusionAdsSdk,
    val pendingPlatforms: HashSet<AdPlatform>,
    val onAllInitialized: Callback2
) : Function2<AdNetworkAdapter, Boolean, Unit> {
    override fun invoke(
        guruAdsSdk: AdNetworkAdapter,
        success: Boolean
    ) {
        with(sdk) {
            if (success) {
                engine.adapters[guruAdsSdk.adPlatform] = guruAdsSdk
                Logger2.info("FusionAdsSdk", "SDK initialized: ${guruAdsSdk.adPlatform}")
            } else {
                Logger2.error("FusionAdsSdk", "SDK initialized failed: ${guruAdsSdk.adPlatform}")
            }
            // Failed platforms are removed as well, so one failure never holds back the completion
            // callback.
            pendingPlatforms.remove(guruAdsSdk.adPlatform)
            if (pendingPlatforms.isEmpty()) {
                onAllInitialized.invoke()
            }
        }
    }
}
