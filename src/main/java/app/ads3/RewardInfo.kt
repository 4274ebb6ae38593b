/*
 * Reward passed to onRewarded, exposing only the granted amount.
 */
package app.ads3

/**
 * 激励回调信息
 */
interface RewardInfo {
    val amount: Int
}
