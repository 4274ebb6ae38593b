/*
 * The event callback the plugin hands FusionAdsSdk.initialize: every event the ad code tracks goes
 * on to Dart through flutterApi while the plugin is attached to an engine, and is dropped otherwise.
 */
package ads.pigeon

import ad.strategy.EventCallback

class PlatformApiRegistry : EventCallback {
    var flutterApi: FusionAdsFlutterApi? = null

    override fun trackEvent(name: String, params: Map<String, Any>?) {
        flutterApi?.trackEvent(name, params) {}
    }
}
