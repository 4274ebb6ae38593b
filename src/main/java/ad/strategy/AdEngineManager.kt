/*
 * Caches one ad engine for each format and each config hash code, and builds it on the first
 * request according to the config's strategy value. Each getter looks in its format's SparseArray.
 * On a miss it converts the untyped config through Gson into the typed config class. It then asks
 * StrategyManager to create a default engine, or builds a MAB engine directly for strategy 1, and
 * stores the result under the same hash. Strategy 0 lets errors reach the caller, while the
 * fallback branches log them and cache null. releaseAll empties every cache.
 */
package ad.strategy

import android.app.Activity
import android.util.SparseArray

import banner.AdPlatformState
import callback.EventHandler
import callback.RewardedHandler
import interstitial.BidEngine
import mabinterstitial.MabInterstitialEngine
import mabrewarded.MabRewardedEngine
import mrec.MrecEngine
import rewarded.RewardedEngine

import guru.ads.fusion.engine.AdEngineConfig
import guru.ads.fusion.engine.DefaultBannerConfig
import guru.ads.fusion.engine.DefaultInterstitialConfig
import guru.ads.fusion.engine.DefaultMRecConfig
import guru.ads.fusion.engine.DefaultRewardedConfig
import guru.ads.fusion.engine.MabInterstitialConfig
import guru.ads.fusion.engine.MabRewardedConfig
import guru.ads.fusion.engine.StrategyManager

import logging.Logger2 as Logger

/**
 * engine is the StrategyManager that creates the default engines and supplies the context for MAB
 * engines.
 */
class AdEngineManager(val engine: StrategyManager) {
    /**
     * Every map is keyed by AdEngineConfig.hashCode(), so two configs with equal hash codes share
     * one engine. A null value records a failed creation.
     */
    val interstitialEngines = SparseArray<BidEngine>()
    val rewardedEngines = SparseArray<RewardedEngine>()
    val bannerEngines = SparseArray<AdPlatformState>()
    val mrecEngines = SparseArray<MrecEngine>()

    /**
     * With destroy set to true, every cached engine is destroyed first, and banners are also
     * unregistered from their manager's observer set. With false, the engines are only forgotten
     * and are not destroyed here. The maps are cleared either way, so the next getter call builds
     * fresh engines.
     */
    fun releaseAll(destroy: Boolean) {
        if (destroy) {
            for (i in 0 until bannerEngines.size()) {
                val key = bannerEngines.keyAt(i)
                val engine = bannerEngines.valueAt(i) ?: continue
                // Unregister the banner engine and drop cleared references
                val observerList = engine.engineManager.engineAwares
                // The entries are weak references. This pass removes the one pointing at this
                // engine, and the next pass uses ActionDispatcher kind 0 to prune entries whose
                // referent was collected. Both run before destroy, so the set no longer points at
                // the engine when it is torn down.
                observerList.observers.removeAll { it.get() == engine }
                observerList.observers.removeAll(ActionDispatcher(0))
                engine.destroy()
            }
            for (i in 0 until mrecEngines.size()) {
                val key = mrecEngines.keyAt(i)
                val engine = mrecEngines.valueAt(i) ?: continue
                engine.destroy()
            }
            for (i in 0 until interstitialEngines.size()) {
                val key = interstitialEngines.keyAt(i)
                val engine = interstitialEngines.valueAt(i) ?: continue
                engine.destroy()
            }
            for (i in 0 until rewardedEngines.size()) {
                val key = rewardedEngines.keyAt(i)
                val engine = rewardedEngines.valueAt(i) ?: continue
                engine.destroy()
            }
        }
        bannerEngines.clear()
        mrecEngines.clear()
        interstitialEngines.clear()
        rewardedEngines.clear()
    }

    /**
     * A null from SparseArray.get counts as a miss, so a null stored after an earlier failure
     * leads to a new creation attempt on every call.
     */
    fun getBannerEngine(activity: Activity, adEngineConfig: AdEngineConfig): AdPlatformState? {
        val id = adEngineConfig.hashCode()
        var existed = bannerEngines.get(id)
        if (existed == null) {
            // This is the same value as id, so the engine's identifier equals its cache key.
            val hashCode = adEngineConfig.hashCode()
            Logger.debug("StrategyManager", "createBannerAdEngine: $hashCode")
            if (adEngineConfig.strategy == 0) {
                // 创建默认广告引擎
                val bannerConfig: DefaultBannerConfig = try {
                    // Converting through a JSON tree turns the loosely typed config object into a
                    // DefaultBannerConfig without writing a JSON string.
                    val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                    GsonProvider.gson.fromJson(tree, DefaultBannerConfig::class.java)
                } catch (e: Exception) {
                    StrategyManager.logError("config parse error")
                    // Rethrowing means a strategy 0 parse failure reaches the caller and nothing
                    // is stored in the cache.
                    throw e
                }
                existed = engine.createDefaultBannerAdEngine(activity, hashCode, bannerConfig)
            } else {
                // Any non-zero strategy still builds a default banner engine, but failures are
                // swallowed here. The inner catch logs the parse error and rethrows, and the outer
                // catch logs a second message and yields null. Example: strategy 2 with a
                // malformed config logs both messages, stores null under the hash and returns
                // null.
                existed = try {
                    val bannerConfig: DefaultBannerConfig = try {
                        val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                        GsonProvider.gson.fromJson(tree, DefaultBannerConfig::class.java)
                    } catch (e: Exception) {
                        StrategyManager.logError("config parse error")
                        throw e
                    }
                    engine.createDefaultBannerAdEngine(activity, hashCode, bannerConfig)
                } catch (e: Throwable) {
                    StrategyManager.logError("create default banner ad engine failed")
                    null
                }
            }
            // The value may be null. The next lookup then misses again and retries.
            bannerEngines.put(id, existed)
        }
        return existed
    }

    /**
     * Strategy 0 builds a default engine and lets errors escape. Strategy 1 builds a
     * MabInterstitialEngine directly. Any other value falls back to a default engine and turns
     * failures into null.
     */
    fun getInterstitialEngine(adEngineConfig: AdEngineConfig): BidEngine? {
        val id = adEngineConfig.hashCode()
        var existed = interstitialEngines.get(id)
        if (existed == null) {
            val hashCode = adEngineConfig.hashCode()
            Logger.debug("StrategyManager", "createInterstitialAdEngine: $hashCode, ${adEngineConfig.strategy}")
            when (adEngineConfig.strategy) {
                0 -> {
                    //创建默认广告引擎
                    val defaultConfig: DefaultInterstitialConfig = try {
                        val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                        GsonProvider.gson.fromJson(tree, DefaultInterstitialConfig::class.java)
                    } catch (e: Exception) {
                        StrategyManager.logError("config parse error")
                        throw e
                    }
                    existed = engine.createDefaultInterstitialAdEngine(hashCode, defaultConfig)
                }

                1 -> {
                    //创建MAB广告引擎
                    val faUnitId = adEngineConfig.faUnitId
                    val config: MabInterstitialConfig = try {
                        val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                        GsonProvider.gson.fromJson(tree, MabInterstitialConfig::class.java)
                    } catch (e: Exception) {
                        StrategyManager.logError("config parse error")
                        throw e
                    }
                    // The handler receives the StrategyManager and the value 0. The engine is
                    // built with the manager's context instead of an Activity.
                    val handler = EventHandler(engine, 0)
                    val context = engine.context
                    existed = MabInterstitialEngine(context, hashCode, faUnitId, config, handler)
                }

                else -> {
                    //创建默认广告引擎
                    existed = try {
                        val defaultConfig: DefaultInterstitialConfig = try {
                            val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                            GsonProvider.gson.fromJson(tree, DefaultInterstitialConfig::class.java)
                        } catch (e: Exception) {
                            StrategyManager.logError("config parse error")
                            throw e
                        }
                        // A failure in the default creation call lands in the outer catch as well,
                        // not only a parse failure.
                        engine.createDefaultInterstitialAdEngine(hashCode, defaultConfig)
                    } catch (e: Throwable) {
                        StrategyManager.logError("create default interstitial ad engine failed")
                        null
                    }
                }
            }

            // The result is stored under the lookup hash even when it is null, so a failed
            // fallback is retried on the next request.
            interstitialEngines.put(id, existed)
        }
        return existed
    }

    /**
     * Works like getBannerEngine. Strategy 0 lets errors escape, and every other strategy builds a
     * default MREC engine and caches null on failure.
     */
    fun getMrecEngine(activity: Activity, adEngineConfig: AdEngineConfig): MrecEngine? {
        val id = adEngineConfig.hashCode()
        var existed = mrecEngines.get(id)
        if (existed == null) {
            val hashCode = adEngineConfig.hashCode()
            Logger.debug("StrategyManager", "createMRecAdEngine: $hashCode")
            if (adEngineConfig.strategy == 0) {
                val mrecConfig: DefaultMRecConfig = try {
                    val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                    GsonProvider.gson.fromJson(tree, DefaultMRecConfig::class.java)
                } catch (e: Exception) {
                    StrategyManager.logError("config parse error")
                    throw e
                }
                // The Activity is passed through to the engine, as for banners; interstitial and
                // rewarded engines do not take one.
                existed = engine.createDefaultMRecAdEngine(activity, hashCode, mrecConfig)
            } else {
                existed = try {
                    val mrecConfig: DefaultMRecConfig = try {
                        val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                        GsonProvider.gson.fromJson(tree, DefaultMRecConfig::class.java)
                    } catch (e: Exception) {
                        StrategyManager.logError("config parse error")
                        throw e
                    }
                    engine.createDefaultMRecAdEngine(activity, hashCode, mrecConfig)
                } catch (e: Throwable) {
                    // Reached through a parse error rethrown by the inner catch or through a
                    // creation failure. In both cases the result becomes null.
                    StrategyManager.logError("create default mrec ad engine failed")
                    null
                }
            }
            mrecEngines.put(id, existed)
        }
        return existed
    }

    /**
     * Uses the same three-way choice as getInterstitialEngine, with MabRewardedEngine for strategy
     * 1.
     */
    fun getRewardedEngine(adEngineConfig: AdEngineConfig): RewardedEngine? {
        val id = adEngineConfig.hashCode()
        var existed = rewardedEngines.get(id)
        if (existed == null) {
            val hashCode = adEngineConfig.hashCode()
            Logger.debug("StrategyManager", "createRewardedAdEngine: $hashCode")
            when (adEngineConfig.strategy) {
                0 -> {
                    //创建默认广告引擎
                    val defaultConfig: DefaultRewardedConfig = try {
                        val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                        GsonProvider.gson.fromJson(tree, DefaultRewardedConfig::class.java)
                    } catch (e: Exception) {
                        StrategyManager.logError("config parse error")
                        throw e
                    }
                    existed = engine.createDefaultRewardedAdEngine(hashCode, defaultConfig)
                }

                1 -> {
                    //创建MAB广告引擎
                    val faUnitId = adEngineConfig.faUnitId
                    val config: MabRewardedConfig = try {
                        val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                        GsonProvider.gson.fromJson(tree, MabRewardedConfig::class.java)
                    } catch (e: Exception) {
                        StrategyManager.logError("config parse error")
                        throw e
                    }
                    // RewardedHandler takes only the StrategyManager, while the interstitial
                    // EventHandler also takes a numeric argument.
                    val handler = RewardedHandler(engine)
                    val context = engine.context
                    existed = MabRewardedEngine(context, hashCode, faUnitId, config, handler)
                }

                else -> {
                    //创建默认广告引擎
                    existed = try {
                        val defaultConfig: DefaultRewardedConfig = try {
                            val tree = GsonProvider.gson.toJsonTree(adEngineConfig.config)
                            GsonProvider.gson.fromJson(tree, DefaultRewardedConfig::class.java)
                        } catch (e: Exception) {
                            StrategyManager.logError("config parse error")
                            throw e
                        }
                        // The same hash is passed here, so a successful retry replaces the earlier
                        // null under that key.
                        engine.createDefaultRewardedAdEngine(hashCode, defaultConfig)
                    } catch (e: Throwable) {
                        StrategyManager.logError("create default rewarded ad engine failed")
                        null
                    }
                }
            }

            // Storing null here keeps failures visible as misses.
            rewardedEngines.put(id, existed)
        }
        return existed
    }

    fun findBannerEngine(id: Int): AdPlatformState? = bannerEngines.get(id)

    fun findMrecEngine(id: Int): MrecEngine? = mrecEngines.get(id)

    fun findInterstitialEngine(id: Int): BidEngine? = interstitialEngines.get(id)

    fun findRewardedEngine(id: Int): RewardedEngine? = rewardedEngines.get(id)
}
