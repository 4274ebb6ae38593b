/*
 * Ends a successful initialize call: binds the plugin to the started SDK and a new engine manager
 * over the SDK's engine, then replies success to Dart.
 */
package ads.pigeon

import ad.strategy.AdEngineManager
import guru.ads.fusion.FusionAdsSdk

class SdkInitCallback(
    private val plugin: FusionAdsPlugin,
    private val sdk: FusionAdsSdk,
    private val callback: (Result<Unit>) -> Unit
) : Callback2 {
    override fun invoke() {
        plugin.fusionAdsSdk = sdk
        plugin.engineManager = AdEngineManager(sdk.engine)
        callback(Result.success(Unit))
    }
}
