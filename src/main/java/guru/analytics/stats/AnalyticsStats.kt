/*
 * The counts getStatistic answers: events logged and events uploaded.
 */
package guru.analytics.stats

data class AnalyticsStats(val logged: Int, val uploaded: Int)
