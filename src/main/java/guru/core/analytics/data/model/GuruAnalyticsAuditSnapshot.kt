/*
 * Immutable snapshot of analytics status flags and event counts, overall and per session, plus DNS
 * mode and server IP.
 */
package guru.core.analytics.data.model

import androidx.annotation.Keep
import rc.c

/**
 * With every property defaulted, a no-argument instance is all false, zero and empty. Only
 * serverIp is a var, so it can be set after construction.
 */
@Keep
data class GuruAnalyticsAuditSnapshot(
    @c("initialized") val initialized: Boolean = false,
    @c("engineInitialized") val engineInitialized: Boolean = false,
    @c("useCronet") val useCronet: Boolean = false,
    @c("eventDispatcherStarted") val eventDispatcherStarted: Boolean = false,
    @c("fgHelperInitialized") val fgHelperInitialized: Boolean = false,
    @c("connectionState") val connectionState: Boolean = false,
    @c("total") val total: Int = 0,
    @c("deleted") val deleted: Int = 0,
    @c("uploaded") val uploaded: Int = 0,
    @c("sessionUploaded") val sessionUploaded: Int = 0,
    @c("sessionDeleted") val sessionDeleted: Int = 0,
    @c("sessionTotal") val sessionTotal: Int = 0,
    @c("uploadReady") val uploadReady: Boolean = false,
    @c("dnsMode") val dnsMode: Int = 0,
    @c("serverIp") var serverIp: String = "",
)
