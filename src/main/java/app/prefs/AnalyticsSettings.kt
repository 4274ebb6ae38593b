/*
 * The analytics settings and counters kept in the "guru_analytics" preferences, so the workers
 * find them in a process where the core never ran.
 */
package app.prefs

import android.content.Context

/**
 * Private constructor, so every instance comes through getInstance.
 */
class AnalyticsSettings private constructor(context: Context) : PreferenceStore(context) {

    companion object {
        @Volatile
        private var instance: AnalyticsSettings? = null

        /**
         * Returns the cached instance only if it was built on this same application context;
         * otherwise it builds one under the lock, and that replaces the cached one.
         */
        fun getInstance(context: Context): AnalyticsSettings {
            val app = context.applicationContext
            // Lock-free fast path; the @Volatile field makes a fully built instance visible here.
            instance?.takeIf { it.context === app }?.let { return it }
            return synchronized(this) {
                // Checked again inside the lock so two racing callers keep a single instance.
                instance?.takeIf { it.context === app } ?: AnalyticsSettings(app).also { instance = it }
            }
        }
    }

    /**
     * Each property is bound through createDelegate to its own preference key, with Int::class or
     * String::class as the stored type and a block that yields null.
     */
    var useCompositeDns: Int? by createDelegate<Int?>(this, Int::class, "use_composite_dns") { null }
    var totalEventCount: Int? by createDelegate<Int?>(this, Int::class, "total_event_count") { null }
    var uploadedCount: Int? by createDelegate<Int?>(this, Int::class, "uploaded_count") { null }
    var allDeleteCount: Int? by createDelegate<Int?>(this, Int::class, "all_delete_count") { null }
    var dailyCount: Int? by createDelegate<Int?>(this, Int::class, "daily_count") { null }
    var baseUrl: String? by createDelegate<String?>(this, String::class, "base_url") { null }
    var uploadIpAddress: String? by createDelegate<String?>(this, String::class, "upload_ip_address") { null }
    var dayKey: String? by createDelegate<String?>(this, String::class, "day_key") { null }
}
