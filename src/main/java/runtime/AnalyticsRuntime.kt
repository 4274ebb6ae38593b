/*
 * What every event record carries besides the event itself: the stored identifiers (uid, device,
 * ad and attribution ids, screen) and the user properties. buildEntity turns an event into the
 * row to store, its content the JSON the upload sends.
 */
package runtime

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import guru.core.analytics.data.model.EventItem
import uh.EventRecord
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

object AnalyticsRuntime {

    /** The identifiers stored under these keys go out with each event. */
    val idKeys = listOf("uid", "deviceId", "adId", "adjustId", "appsflyerId", "firebaseId", "screen")

    val userProperties = AtomicReference<ConcurrentHashMap<String, String>?>(null)

    @Volatile
    private var preferences: SharedPreferences? = null

    private val gson = Gson()

    fun initialize(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("guru_analytics_ids", Context.MODE_PRIVATE)
        userProperties.compareAndSet(null, ConcurrentHashMap())
    }

    /** A stored identifier, or null before initialize or when unset. */
    fun getString(key: String): String? = preferences?.getString(key, null)

    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    /** The row for one event; a timestamp of 0 means now. */
    fun buildEntity(event: EventItem, priority: Int, timestamp: Long = 0L): EventRecord {
        val time = if (timestamp > 0) timestamp else System.currentTimeMillis()
        val content = LinkedHashMap<String, Any?>()
        content["event"] = event.eventName
        content["type"] = event.eventType
        content["timestamp"] = time
        content["priority"] = priority
        content["params"] = event.params ?: emptyMap<String, Any?>()
        content["properties"] = HashMap(userProperties.get() ?: emptyMap())
        content["info"] = idKeys.associateWith { getString(it) }.filterValues { it != null }
        return EventRecord(eventName = event.eventName, timestamp = time, priority = priority, content = gson.toJson(content))
    }
}
