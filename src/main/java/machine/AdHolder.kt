/*
 * What every ad engine offers the plugin's test relay: a load event, then an impression, for one
 * ad info id. AdEngine implements it.
 */
package machine

interface AdHolder {
    fun relayLoadEvent(adInfoId: Int)

    fun relayImpressionEvent(adInfoId: Int)
}
