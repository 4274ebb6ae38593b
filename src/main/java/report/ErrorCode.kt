/*
 * Codes of what the analytics core reports to the host through ErrorLogHolder.
 */
package report

enum class ErrorCode(val code: Int) {
    EVENT_SESSION_ACTIVE(1),
    UPLOAD_SUCCESS(2),
    STATE_START_WORK(3),
    DELETE_EXPIRED(4),
    ERROR_SESSION_START_ERROR(101),
    ERROR_DELETE_EXPIRED(102),
}
