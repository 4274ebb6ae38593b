/*
 * Follows whether the app is in the foreground: counts its started activities.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registers itself for activity callbacks as soon as it is built, so it counts only activities
 * started after construction.
 */
class AppLifecycleMonitor(context: Context) : Application.ActivityLifecycleCallbacks {

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; atomic because
     * callbacks and readers may be on different threads.
     */
    private val started = AtomicInteger(0)

    /** Whether the monitor could register with the application. */
    val initialized: Boolean

    /**
     * When one activity opens another, the new start lands before the old stop, so the count goes
     * 1, 2, 1 and never reads 0.
     */
    val foreground: Boolean
        get() = started.get() > 0

    init {
        // A context whose application context is not an Application registers nothing, so
        // foreground stays false and initialized is false.
        val app = context.applicationContext as? Application
        app?.registerActivityLifecycleCallbacks(this)
        initialized = app != null
    }

    override fun onActivityStarted(activity: Activity) {
        started.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        started.decrementAndGet()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
