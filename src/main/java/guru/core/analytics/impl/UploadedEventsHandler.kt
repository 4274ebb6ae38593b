/*
 * Final step of a confirmed batch upload: marks the sent rows as uploaded in the DAO, then logs
 * each event when upload logging is enabled.
 */
package guru.core.analytics.impl

import guru.analytics.core.AnalyticsCore
import sh.EventDao
import uh.EventRecord

class UploadedEventsHandler(private val database: EventDao) :
    (List<EventRecord>) -> Unit {
    override fun invoke(events: List<EventRecord>) {
        database.markUploaded(events) //标记为已经上传
        if (AnalyticsCore.getInstance().isUploadEnabled()) {
            events.forEach {
                EventEngine.UploadLogger.logEvent(it)
            }
        }
    }

}
