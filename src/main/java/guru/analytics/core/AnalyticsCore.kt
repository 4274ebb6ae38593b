/*
 * Declares the analytics contract that the Flutter plugin calls: setup through initialize, upload
 * switching, identifier and property setters, statistics, audit and log export, and event logging.
 * Callers never construct an implementation themselves; the companion hands out one shared
 * AnalyticsImpl, built on the first getInstance call, so every caller in the process works with
 * the same object. Nothing in this class enforces that initialize runs before the other calls.
 */
package guru.analytics.core

import android.content.Context
import app.lifecycle.AnalyticsImpl
import guru.analytics.event.EventParams
import guru.analytics.stats.AnalyticsStats
import java.io.File

/**
 * Entry point for analytics; consumers reach the implementation through [getInstance].
 */
abstract class AnalyticsCore {

    // ── Core ──────────────────────────────────────────────────────────────

    abstract fun isInitialized(): Boolean

    /**
     * Nullable tuning parameters leave the choice of value to the implementation when null;
     * autoUpload and guruSdkVersion have no default, so every caller must supply them.
     * eventHandlerCallback receives a numeric code and an error text.
     */
    abstract fun initialize(
        context: Context,
        batchLimit: Int? = null,
        uploadPeriodInSeconds: Long? = null,
        delayedInSeconds: Long? = null,
        eventExpiredInDays: Int? = null,
        debug: Boolean = false,
        testMode: Boolean = false,
        eventHandlerCallback: ((code: Int, errorInfo: String) -> Unit)? = null,
        autoUpload: Boolean,
        baseUrl: String? = null,
        xAppId: String? = null,
        xDeviceInfo: String? = null,
        enabledCronet: Boolean? = null,
        uploadIpAddress: List<String>? = emptyList(),
        dnsMode: Int? = null,
        guruSdkVersion: String,
    )

    abstract fun setEnableUpload(enableUpload: Boolean)

    abstract fun isUploadEnabled(): Boolean

    // ── Data ──────────────────────────────────────────────────────────────

    abstract fun setUid(uid: String)

    abstract fun setDeviceId(deviceId: String)

    abstract fun setAdId(adId: String)

    abstract fun setScreen(screen: String)

    abstract fun getStatistic(): AnalyticsStats

    abstract fun setUserProperty(name: String, value: String)

    abstract fun setAdjustId(adjustId: String)

    abstract fun setFirebaseId(firebaseId: String)

    abstract fun setAppsflyerId(appsflyerId: String)

    abstract fun getAuditSnapshot(): String

    /**
     * Returns null when no archive is produced, so callers must handle a missing file.
     */
    abstract fun zipLogs(context: Context): File?

    // ── Log ───────────────────────────────────────────────────────────────

    abstract fun logEvent(
        eventName: String,
        category: String? = null,
        label: String? = null,
        value: Number? = null,
        params: Map<String, Any?>? = null,
        eventParams: EventParams,
    )

    // ── Companion: AnalyticsImpl lazy delegate ────────────────────────────

    companion object {
        // The implementation is created on first access.
        internal val lazyInstance: Lazy<AnalyticsCore> = lazy { AnalyticsImpl() }

        // Kotlin's default lazy is synchronized, so concurrent first calls still share a single
        // AnalyticsImpl.
        fun getInstance(): AnalyticsCore = lazyInstance.value
    }
}
