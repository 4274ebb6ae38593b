/*
 * The strategy-1 (MAB) rewarded engine AdEngineManager builds. It comes with issue #5; until then
 * building one throws NotImplementedError.
 */
package mabrewarded

import android.content.Context
import callback.RewardedHandler
import guru.ads.fusion.engine.MabRewardedConfig
import rewarded.RewardedEngine

class MabRewardedEngine(
    context: Context,
    id: Int,
    faUnitId: String,
    config: MabRewardedConfig,
    handler: RewardedHandler
) : RewardedEngine by TODO("MAB rewarded engine: issue #5")
