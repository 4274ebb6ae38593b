/*
 * Bundles several unrelated deferred tasks into one Runnable, with an integer code choosing which
 * one runs on the stored target and argument objects. Each branch casts both objects to the types
 * it expects, so the code and the objects must be paired correctly or run throws
 * ClassCastException.
 */
package app.callback

import android.view.View
import com.facebook.appevents.aam.MetadataViewObserver
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.inmobi.media.q0_2
import com.inmobi.media.w5_2
import gauges.MetricCollector
import io.flutter.plugin.common.MethodChannel
import java.util.ArrayList
import perfdata.PlatformApiRegistry
import perfdata.TraceRecord
import results.ResultHolder

/**
 * Runs one of several posted tasks, chosen by [type], on [target] and [argument].
 */
class DispatchRunnable2(val type: Int, val target: Any, val argument: Any) :
    Runnable {

    override fun run() {
        val a = this.argument
        val a2 = this.target
        // Codes 0, 1, 4 and 5 pick a task; any other value, including a negative one, runs the
        // metric collection branch. Codes 2 (not implemented) and 3 (time-zone ids) moved to
        // platform.data.ChannelReplyRunnable.
        when(type) {
            0->{
                w5_2.a(a2 as w5_2, a as q0_2)
            }
            1-> {
                val holder = a2 as ResultHolder
                val dataList = a as ArrayList<*>
                holder.result.success(dataList)
            }
            4 -> {
                val trace = a2 as AppStartTrace
                val builder = a as TraceRecord.Builder
                val record = builder.build()
                // The built record is passed along with the foreground-background platform API
                // constant.
                val state = PlatformApiRegistry.FOREGROUND_BACKGROUND
                trace.c.c(record, state)
            }
            5 -> MetadataViewObserver.a(a2 as View, a as MetadataViewObserver)

            else -> {

                val collector = a2 as MetricCollector
                val applicationInfo = collector.collect(a as Timer)
                // collect may return null, and only non-null readings are added.
                if (applicationInfo != null) collector.readings.add(applicationInfo)
            }
        }
    }
}
