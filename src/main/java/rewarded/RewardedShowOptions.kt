/*
 * How a rewarded ad shows: the placement, if any.
 */
package rewarded

data class RewardedShowOptions(val placement: String?)
