/*
 * A callback with no arguments: FusionAdsSdk.initialize calls it once every requested platform has
 * reported its start.
 */
package ads.pigeon

fun interface Callback2 {
    fun invoke()
}
