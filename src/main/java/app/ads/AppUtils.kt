/*
 * Gathers static helpers: FIAM.Display logging, a NaN-aware double comparison, a blocking
 * subscribe loop, and a compact hash-table kit. In that kit, newPowerOfTwoArray sizes a bucket
 * table, getArrayValue and setArrayValue read and write it with unsigned widening, and findIndex
 * walks and unlinks bucket chains using mergeBits. An instance, told apart by kind, acts as an
 * always-on switch, an elapsed-time clock and a transformer.
 */
package app.ads

import android.os.SystemClock
import android.util.Log
import clock.TimeSource
import com.google.android.gms.internal.play_billing.zzlk
import com.moloco.sdk.internal.k0_2
import com.moloco.sdk.internal.l0_2
import com.moloco.sdk.internal.m_2
import com.moloco.sdk.internal.n_2
import com.moloco.sdk.internal.publisher.q1_2
import com.moloco.sdk.internal.services.p
import com.moloco.sdk.internal.services.events.c
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import coroutines.ApplicationScope
import coroutines.DispatcherHolder
import coroutines.NamedCoroutineContext
import dump.Dumper
import fiam.FiamLogger
import filewriter.FileWriterBlock
import functions.Callback
import functions.Consumer
import hashing.Hashing
import helpers.Functions
import helpers.ObjectHelper
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.CoroutineContext
import notification.NotificationLite
import observers.LambdaObserver
import observers.QueueObserver
import reactive.Observer
import reactive.Source
import scheduling.TaskRunner
import style.Settings
import toggle.Switchable
import transform.Transformer

class AppUtils(@JvmField val kind: Int) : Switchable, TimeSource, Transformer {
    companion object {
        @JvmField
        var instance: AppUtils? = null

        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun createAdShow(
            adShowListener: AdShowListener?,
            appLifecycleTrackerService: p,
            customUserEventBuilderService: c,
            provideSdkEvents: () -> String?,
            provideBUrlData: () -> String?,
            adFormatType: AdFormatType
        ): q1_2 {
            val sdkEventUrlTracker = l0_2.a_5.value as k0_2
            val bUrlTracker = n_2.a_5.value as m_2
            return q1_2(
                adShowListener,
                appLifecycleTrackerService,
                customUserEventBuilderService,
                provideSdkEvents,
                provideBUrlData,
                sdkEventUrlTracker,
                bUrlTracker,
                adFormatType,
            )
        }
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun checkComponentNotNull(value: Any?) {
            if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable component method")
        }
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        inline fun checkProvidesNotNull(value: Any?) {
            if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        @Suppress("USELESS_CAST")
        fun newPowerOfTwoArray(capacity: Int) : Any {
            // Accepts only powers of two from 2 to 2^30; highestOneBit equals the value only when
            // a single bit is set, so 100 (highest bit 64) is rejected while 128 passes.
            if (capacity < 2 || capacity > 0x40000000 || Integer.highestOneBit(capacity) != capacity) {
                throw IllegalArgumentException(
                    android.support.v4.media.c.g(capacity, "must be power of 2 between 2^1 and 2^30: ")
                )
            }
            // The element type narrows with capacity and getArrayValue reads slots back unsigned:
            // up to 256 slots gives a ByteArray, up to 65536 a ShortArray, so a capacity of 1024
            // yields a ShortArray of 1024.
            if (capacity <= 256) return ByteArray(capacity) as Any
            if (capacity <= 65536) return ShortArray(capacity) as Any
            return IntArray(capacity) as Any
        }
        @JvmStatic
        fun compareDoubles(number1: Double, number2: Double):Int {
            if (number1 < number2) {
                return -1
            }
            if (number1 > number2) {
                return 1
            }
            if (number1 == number2) {
                return 0
            }
            // Reaching here means at least one side is NaN. A NaN first argument against a number
            // gives -1, a number against NaN gives 1, and two NaNs give 0, so NaN sorts below
            // every number.
            if (!number2.isNaN()) {
                return -1
            }
            return if (!number1.isNaN()) {
                1
            } else 0
        }
        @JvmStatic
        fun logDebug(message: String) {
            // Debug (level 3) and info (level 4) output is written only when the FIAM.Display tag
            // is loggable at that level, while logError always writes.
            if (Log.isLoggable("FIAM.Display", 3)) {
                Log.d("FIAM.Display", message)
            }
        }
        @JvmStatic
        fun logDebugValue(name: String, value: Float) {
            logDebug("$name: $value")
        }

        @JvmStatic
        fun logDebugPair(first: Float, second: Float, name: String) {
            logDebug("$name: ($first, $second)")
        }

        @JvmStatic
        fun logError(message: String) {
            Log.e("FIAM.Display", message)
        }
        @JvmStatic
        fun logInfo(message: String) {
            if (Log.isLoggable("FIAM.Display", 4)) {
                Log.i("FIAM.Display", message)
            }
        }
        @JvmStatic
        inline fun mergeBits(currentBits: Int, newBits: Int, mask: Int): Int {
            // Takes the bits under mask from newBits and the rest from currentBits; with current
            // 0xA3, new 0x05 and mask 0x0F the result is 0xA5.
            return newBits and mask or (currentBits and mask.inv())
        }

        /**
         * Removes the entry matching [key] (and [value], when [values] is given) from the
         * bucket chain and returns its index, or -1 if there is none.
         */
        @JvmStatic
        fun findIndex(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any?,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The table holds each bucket's chain head as a 1-based index, with 0 meaning empty.
            // Each entries slot packs the hash bits outside mask together with the 1-based index
            // of the next entry inside mask, so a link of 5 refers to slot 4 of entries, keys and
            // values.
            val hash = Hashing.smear(key)
            val bucket = hash and mask
            var next = getArrayValue(bucket, table)
            if (next == 0) {
                return -1
            }
            // Comparing the stored high hash bits first skips the equality calls for most
            // non-matching entries; with mask 0x0F and hash 0x123, the bucket is 3 and the prefix
            // is 0x120.
            val hashPrefixMask = mask.inv()
            val hashPrefix = hash and hashPrefixMask
            var lastEntryIndex = -1
            while (true) {
                next--
                val entry = entries[next]
                if ((entry and hashPrefixMask) == hashPrefix && FiamLogger.equal(key, keys[next]) &&
                    (values == null || FiamLogger.equal(value, values[next]))
                ) {
                    val newNext = entry and mask
                    // Unlinking a chain head rewrites the bucket itself; otherwise only the
                    // predecessor's link bits are replaced, and mergeBits keeps its hash prefix
                    // intact.
                    if (lastEntryIndex == -1) {
                        setArrayValue(bucket, newNext, table)
                    } else {
                        entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask)
                    }
                    return next
                }
                val newNext = entry and mask
                if (newNext == 0) {
                    return -1
                }
                lastEntryIndex = next
                next = newNext
            }
        }

        @JvmStatic
        fun getArrayValue(index: Int, table: Any?): Int {
            if (table is ByteArray) {
                return table[index].toInt() and 0xFF
            }
            return if (table is ShortArray) {
                table[index].toInt() and 65535
            } else (table as IntArray)[index]
        }
        @JvmStatic
        fun subscribeWithCallbacks(
            source: Source,
            onNext: Consumer<in Any?>?,
            onError: Consumer<in Throwable>?,
            onComplete: Callback?,
        ) {
            // All three callbacks are required; they are wrapped in a LambdaObserver and driven by
            // subscribeBlocking, so this call returns only when that loop ends.
            ObjectHelper.requireNonNull(onNext, "onNext is null")
            ObjectHelper.requireNonNull(onError, "onError is null")
            ObjectHelper.requireNonNull(onComplete, "onComplete is null")
            subscribeBlocking(source, LambdaObserver(onNext, onError, onComplete, Functions.EMPTY_CONSUMER))
        }
        @JvmStatic
        fun subscribeBlocking(source: Source, observer: Observer) {
            val queue = LinkedBlockingQueue<Any>()
            val queueObserver = QueueObserver(queue)
            // The observer receives the queue observer before the source subscribes, so it can
            // dispose it and stop the loop at any point; items are then drained from the queue on
            // the calling thread.
            observer.onSubscribe(queueObserver)
            source.subscribe(queueObserver)
            while (!queueObserver.isDisposed) {
                // A non-blocking poll is tried first, and take blocks only when the queue is
                // empty; an interrupt while waiting disposes the subscription and is passed to the
                // observer as an error.
                var take = queue.poll()
                if (take == null) {
                    try {
                        take = queue.take()
                    } catch (e: InterruptedException) {
                        queueObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // The loop also stops at the COMPLETE marker or when NotificationLite.accept
                // returns true for the taken item.
                if (queueObserver.isDisposed || take === QueueObserver.COMPLETE || NotificationLite.accept(
                        take,
                        observer
                    )
                ) {
                    break
                }
            }
        }
        @JvmStatic
        fun setArrayValue(index: Int, value: Int, table: Any?) {
            if (table is ByteArray) {
                table[index] = value.toByte()
            } else if (table is ShortArray) {
                table[index] = value.toShort()
            } else (table as IntArray)[index] = value
        }
        @JvmStatic
        fun openFileWriter(file: File): io.ktor.utils.io.m_2 {
            val dispatcher: TaskRunner = DispatcherHolder.ioDispatcher
            val scope = ApplicationScope.INSTANCE
            val context: CoroutineContext = NamedCoroutineContext("file-writer") + dispatcher
            val block = FileWriterBlock(file, null)
            return io.ktor.utils.io.k0_2.a(scope, context, io.ktor.utils.io.a_2(true), true, block).c
        }
    }
    /**
     * Elapsed time since boot, including deep sleep, so it does not jump when the wall clock is
     * changed.
     */
    override fun getTime(): Long = SystemClock.elapsedRealtime()
    override val isEnabled: Boolean
        get() {
            return true
        }

    override fun shutdown() {

    }

    override fun transform(input: Any?): Any? {
        return (input as zzlk).zzh()
    }

    override fun toString(): String =
        when (kind) {
            // Kind 0 renders this object through Dumper with the current Settings; every other
            // kind falls back to the default Object string.
            0 -> {
                @Suppress("UNUSED_VARIABLE") val registry = Dumper.registry
                val builder = StringBuilder()
                Dumper.dump(this, Settings.current(), builder)
                builder.toString()
            }
            else -> super.toString()
        }
}
