/*
 * Base for preference-backed stores: every instance shares one private preferences file, and all
 * instances share one write scheduler and the KeyCache. Subclasses declare properties with
 * delegates from createDelegate. Those delegates read this store's preferences directly and post
 * their writes to the scheduler.
 */
package app.prefs

import android.content.Context
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

abstract class PreferenceStore(internal val context: Context) {

    companion object {

        // Single worker thread so preference writes run in order off the caller's thread.
        private val executor = ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
        /**
         * With a core size of zero the one worker ends after 60 idle seconds and a new one starts
         * for the next task.
         */
        internal val scheduler: Scheduler = Schedulers.from(executor)
        internal val cache = KeyCache.INSTANCE

        internal fun <T> createDelegate(
            settings: AnalyticsSettings,
            clazz: KClass<*>,
            key: String, defaultValue: () -> T
        ): PreferenceFieldDelegate<T> {
            // The returned delegate holds no reference to a store; it gets the preferences from
            // the thisRef passed on each access.
            return PreferenceFieldDelegate<T>(
                clazz = clazz,
                key = key,
                defaultValue = defaultValue
            )
        }
    }

    /**
     * Fetched once per instance when it is created.
     */
    internal val preferences =
        context.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE)
}
