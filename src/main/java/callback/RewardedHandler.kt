/*
 * What AdEngineManager hands a MAB rewarded engine: the hub that built it. Its use comes with the
 * MAB engines (issue #5).
 */
package callback

import guru.ads.fusion.engine.StrategyManager

class RewardedHandler(val manager: StrategyManager)
