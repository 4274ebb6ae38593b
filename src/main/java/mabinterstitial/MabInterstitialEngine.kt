/*
 * The strategy-1 (MAB) interstitial engine AdEngineManager builds. It comes with issue #5; until
 * then building one throws NotImplementedError.
 */
package mabinterstitial

import android.content.Context
import callback.EventHandler
import guru.ads.fusion.engine.MabInterstitialConfig
import interstitial.BidEngine

class MabInterstitialEngine(
    context: Context,
    id: Int,
    faUnitId: String,
    config: MabInterstitialConfig,
    handler: EventHandler
) : BidEngine by TODO("MAB interstitial engine: issue #5")
