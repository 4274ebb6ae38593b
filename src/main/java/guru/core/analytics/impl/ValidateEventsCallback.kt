/*
 * Logs the pair from event validation as deleted and reset counts.
 */
package guru.core.analytics.impl

import logging.AppLogger

internal object ValidateEventsCallback : (Pair<Int, Int>) -> Unit {
    override fun invoke(v: Pair<Int, Int>) {
        AppLogger.log("validateEvents deleted:${v.first} reset:${v.second}")
    }
}
