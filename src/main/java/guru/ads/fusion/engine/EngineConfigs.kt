/*
 * The typed engine configs AdEngineManager reads from AdEngineConfig.config with Gson, one per
 * format and strategy. Their fields are the engines' (issue #5); none is read yet.
 */
package guru.ads.fusion.engine

class DefaultBannerConfig

class DefaultInterstitialConfig

class DefaultMRecConfig

class DefaultRewardedConfig

class MabInterstitialConfig

class MabRewardedConfig
