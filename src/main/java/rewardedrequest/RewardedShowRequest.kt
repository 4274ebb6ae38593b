/*
 * A rewarded show request: the placement Dart names, if any.
 */
package rewardedrequest

data class RewardedShowRequest(val placement: String?)
