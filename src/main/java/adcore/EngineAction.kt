/*
 * What forEachEngine runs on each live banner engine of the hub, given an engine id. Its action
 * comes with the engines (issue #5); until then running it throws NotImplementedError.
 */
package adcore

import banner.AdPlatformState

class EngineAction(val id: Int) : (AdPlatformState) -> Unit {
    override fun invoke(engine: AdPlatformState): Unit = TODO("engine action: issue #5")
}
