/*
 * Encodes a sequence of images sent from Dart into an H.264 video in a MOV container, with one
 * encoder session per create request. A create call opens a file-backed encoder and returns a
 * random id. Each addFrame call carries that id and encoded image bytes, which are decoded and
 * appended as a frame. A finish call closes the encoder and returns the output path. All three
 * calls run as tasks on a single-worker executor, so frames are encoded in the order they were
 * sent and the session map is only touched from that worker.
 */
package jigsaw.puzzle.free.games.channels.synthesizer

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.Codec
import org.jcodec.common.Format
import org.jcodec.common.io.FileChannelWrapper
import org.jcodec.common.io.NIOUtils
import org.jcodec.common.model.Rational
import org.jcodec.scale.BitmapUtil

class VideoSynthesizer(
    val context: Context,
    binaryMessenger: BinaryMessenger
) {

    companion object {
        object MethodNames {
            const val CREATE = "createVideoSynthesizer"
            const val ADD_FRAME = "addFrame"
            const val FINISH = "finish"
        }

        object MethodArguments {
            const val OUTPUT_PATH = "outPath"
            const val SYNTHESIZER_ID = "id"
            const val FPS = "fps"
            const val DATA = "data"
            const val RESULT = "result"
        }

        /**
         * The frame rate is the rational fps/1, so at the default of 16 each frame lasts one
         * sixteenth of a second; the null audio codec leaves the file without an audio track.
         */
        fun createSequenceEncoder(out: File, fps: Int) : SequenceEncoder {
            val sequenceEncoder = SequenceEncoder(
                NIOUtils.writableChannel(out),
                Rational.R(fps, 1),
                Format.MOV,
                Codec.H264,
                null
            )
            return sequenceEncoder
        }

        fun appendChannel(file: File): FileChannelWrapper {
            return FileChannelWrapper(FileOutputStream(file, true).channel)
        }

        const val channelName = "jigsaw.puzzle.free.games.channels.VIDEO_SYNTHESIZER"
    }

    /**
     * Owns one encoder and its output file; the encoder is created together with the object, so
     * the file is opened at construction and is only completed through finish.
     */
    class Synthesizer(
        val outputFile: File,
        fps: Int
    ) {
        val id: String = UUID.randomUUID().toString()

        private val sequenceEncoder = createSequenceEncoder(outputFile, fps)

        fun addFrame(data: ByteArray?): Boolean {
            // Missing bytes, or bytes that BitmapFactory cannot decode, return false instead of
            // throwing, so one bad frame does not end the session.
            data ?: return false
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                ?: return false

            val picture = BitmapUtil.fromBitmap(bitmap)
            sequenceEncoder.encodeNativeFrame(picture)
            bitmap.recycle()
            return true
        }

        fun finish(): Boolean {
            sequenceEncoder.finish()
            return true
        }

    }

    private val synthesizers = hashMapOf<String, Synthesizer>()

    /**
     * Core size 0, maximum size 1 and an unbounded queue mean at most one worker ever runs and
     * queued tasks wait in submission order; an idle worker ends after 60 seconds, and a new one
     * starts with the next call.
     */
    private val executor = ThreadPoolExecutor(
        0, 1,
        60L, TimeUnit.SECONDS,
        LinkedBlockingQueue()
    )

    private val handler = Handler(Looper.getMainLooper())

    private val channel =
        MethodChannel(binaryMessenger, channelName).apply {
            setMethodCallHandler { call: MethodCall, result: Result ->
                dispatch(call, result)
            }
        }

    private fun dispatch(call: MethodCall, result: Result) {
        Log.d("MainActivity", "Method:${call.method}, Arguments:${call.arguments}")
        when (call.method) {
            MethodNames.CREATE -> {
                // Exceptions are caught inside the task and turned into an error reply, because
                // submit would otherwise keep them in a Future that nothing reads.
                executor.submit {
                    try {
                        processCreate(call, result)
                    } catch (e: Throwable) {
                        handler.post { result.error("create_error", e.message, e.message) }
                    }
                }
            }

            MethodNames.ADD_FRAME -> {
                executor.submit {
                    try {
                        processAddFrame(call, result)
                    } catch (e: Throwable) {
                        handler.post { result.error("add_error", e.message, e.message) }
                    }
                }
            }

            MethodNames.FINISH -> {
                executor.submit {
                    try {
                        processFinish(call, result)
                    } catch (e: Throwable) {
                        handler.post { result.error("finish_error", e.message, e.message) }
                    }
                }
            }
        }
    }

    /**
     * The cast is unchecked, so a wrong argument type is not detected by this call but only where
     * the value is later used.
     */
    private fun <T> getArgument(call: MethodCall, key: String) : T{
        return call.argument<T?>(key) as T
    }

    private fun processAddFrame(call: MethodCall, result: Result) {
        val id = getArgument<String>(call, MethodArguments.SYNTHESIZER_ID)
        val data = getArgument<ByteArray?>(call, MethodArguments.DATA)
        Log.d("MainActivity", "processAddFrame: $id")
        // An unknown id yields result false rather than an error.
        val ret = synthesizers[id]?.addFrame(data) ?: false
        handler.post {
            result.success(hashMapOf(
                MethodArguments.RESULT to ret
            ))
        }
    }

    private fun processCreate(call: MethodCall, result: Result) {
        val outPath = getArgument<String>(call, MethodArguments.OUTPUT_PATH)
        val fps = getArgument<Int?>(call, MethodArguments.FPS) ?: 16
        val synthesizer = Synthesizer(File(outPath), fps)
        // Later addFrame and finish calls find the session through this map entry, keyed by the id
        // returned to Dart.
        synthesizers[synthesizer.id] = synthesizer
        handler.post {
            Log.d("MainActivity", "processFinish: ${synthesizer.id}")
            result.success(hashMapOf(
                MethodArguments.SYNTHESIZER_ID to synthesizer.id,
                MethodArguments.RESULT to true
            ))
        }
    }

    private fun processFinish(call: MethodCall, result: Result) {
        val id = getArgument<String>(call, MethodArguments.SYNTHESIZER_ID)
        val finish = synthesizers[id]?.finish() ?: false
        // The path is read after finish; for an unknown id both lookups miss, so the reply carries
        // result false and an empty path.
        val outPath = synthesizers[id]?.outputFile?.absolutePath ?: ""
        Log.d("MainActivity", "processFinish: $id $finish $outPath")
        handler.post {
            result.success(
                hashMapOf(
                    MethodArguments.OUTPUT_PATH to outPath,
                    MethodArguments.RESULT to finish
                )
            )
        }
    }
}
