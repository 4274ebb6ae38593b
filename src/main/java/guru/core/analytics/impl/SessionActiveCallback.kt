/*
 * Runs after the session_active upload: on every call it logs the entity, clears the
 * session-active error params in ErrorLogHolder and sets EventEngine.sessionActive to true.
 */
package guru.core.analytics.impl

import logging.AppLogger
import report.ErrorCode
import report.ErrorLogHolder
import uh.EventRecord

class SessionActiveCallback(private val entity: EventRecord) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AppLogger.debug("active success! $success")

        EventEngine.UploadLogger.logEvent(entity)

        ErrorLogHolder.instance.updateAllEventParams(
            ErrorCode.EVENT_SESSION_ACTIVE,
            null
        )

        EventEngine.sessionActive = true
    }
}
