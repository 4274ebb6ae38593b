/*
 * Immutable snapshot of analytics status flags and event counts, overall and per session, plus DNS
 * mode and server IP.
 */
package guru.core.analytics.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * With every property defaulted, a no-argument instance is all false, zero and empty. Only
 * serverIp is a var, so it can be set after construction.
 */
@Keep
data class GuruAnalyticsAuditSnapshot(
    @SerializedName("initialized") val initialized: Boolean = false,
    @SerializedName("engineInitialized") val engineInitialized: Boolean = false,
    @SerializedName("useCronet") val useCronet: Boolean = false,
    @SerializedName("eventDispatcherStarted") val eventDispatcherStarted: Boolean = false,
    @SerializedName("fgHelperInitialized") val fgHelperInitialized: Boolean = false,
    @SerializedName("connectionState") val connectionState: Boolean = false,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("deleted") val deleted: Int = 0,
    @SerializedName("uploaded") val uploaded: Int = 0,
    @SerializedName("sessionUploaded") val sessionUploaded: Int = 0,
    @SerializedName("sessionDeleted") val sessionDeleted: Int = 0,
    @SerializedName("sessionTotal") val sessionTotal: Int = 0,
    @SerializedName("uploadReady") val uploadReady: Boolean = false,
    @SerializedName("dnsMode") val dnsMode: Int = 0,
    @SerializedName("serverIp") var serverIp: String = "",
)
