/*
 * What forEachEngine runs on each live banner engine of the hub, given an engine id: every other
 * banner that is showing is hidden, so the banner with that id is the one on screen.
 */
package adcore

import banner.AdPlatformState

class EngineAction(val id: Int) : (AdPlatformState) -> Unit {
    override fun invoke(engine: AdPlatformState) {
        if (engine.id != id.toLong() && engine.currentState() == engine.readyState()) {
            engine.hide()
        }
    }
}
