/*
 * What AdEngineManager hands a MAB interstitial engine: the hub that built it, and a kind. Its use
 * comes with the MAB engines (issue #5).
 */
package callback

import guru.ads.fusion.engine.StrategyManager

class EventHandler(val manager: StrategyManager, val kind: Int)
