/*
 * Wraps reward details as a string-keyed map, such as reward_amount.
 */
package ads.pigeon

data class FusionRewardData (
    val data: Map<String, Any?>

)
