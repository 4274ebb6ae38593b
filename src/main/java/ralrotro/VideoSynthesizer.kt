/*
 * Turns a stream of images sent over a Flutter method channel into an H.264 video inside an MP4
 * file. A "start" call creates a Session. The session opens the output file, writes the leading
 * ftyp, wide and mdat headers with an eight-byte mdat size placeholder, and connects a JCodec
 * SequenceEncoder to its sink, an H264Encoder and an MP4Muxer. Each "addFrame" call decodes one
 * image, stores it as signed RGB bytes, may color-convert it through a pooled picture, encodes it,
 * and appends the packet to a video track that is created on the first frame. "finish" writes the
 * moov box after the sample data, patches the mdat size and closes the file, so calls for one
 * session id must come in that order.
 */
package ralrotro


import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import jigsaw.puzzle.free.games.MainActivity

import org.jcodec.api.SequenceEncoder
import org.jcodec.common.Codec
import org.jcodec.common.Format
import org.jcodec.common.io.FileChannelWrapper
import org.jcodec.common.model.Rational
import org.jcodec.scale.BitmapUtil

/**
 * Holds the open sessions and answers the three channel methods, posting every reply back onto the
 * main looper.
 */
class VideoSynthesizer(context: MainActivity, messenger: DartExecutor) {
    /**
     * Maps the id returned by "start" to its session; "addFrame" and "finish" look sessions up
     * here by their "id" argument.
     */
    val sessions = HashMap<String, Session>()
    val executor: ThreadPoolExecutor =
        ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())

    /**
     * Replies are sent through this handler, so result.success always runs on the main thread,
     * whatever thread the work ran on.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Method names other than the three listed fall through the when, and result is never called
     * for them.
     */
    init {
        MethodChannel(messenger, CHANNEL)
            .setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
                executor.execute {
                    try {
                        when (call.method) {
                            "start" -> processStart(call, result)
                            "addFrame" -> processAddFrame(call, result)
                            "finish" -> processFinish(call, result)
                        }
                    } catch (e: Exception) {
                        mainHandler.post { result.error("error", e.message, null) }
                    }
                }
            }
    }

    /**
     * Encodes one frame into the session named by "id" and appends it to the MP4 track, then
     * replies true or false.
     */
    fun processAddFrame(call: MethodCall, result: MethodChannel.Result) {
        val id = call.argument<String>("id")
        val data: ByteArray? = call.argument<ByteArray>("data")
        // Stays false when the id is unknown, "data" is missing or the bytes do not decode to a
        // bitmap; each of these cases replies false and skips encoding.
        var isSuccess = false
        Log.d("MainActivity", "processAddFrame: $id")
        sessions[id]?.let { s ->
            data?.let { data ->

                val bmp = BitmapFactory.decodeByteArray(data, 0, data.count())
                bmp?.let {
                    // The RGB picture keeps all three channels in plane 0, interleaved as three
                    // bytes per pixel, each shifted from 0..255 into the signed byte range by
                    // subtracting 128; alpha is dropped.
                    val frame = BitmapUtil.fromBitmap(it)

                    // The encoder converts the frame to the H.264 input color, encodes it and
                    // appends the packet to the video track, which is created on the first frame.
                    // Time is counted in ticks of 1/fps.num seconds. With the default fps of 16
                    // (Rational(16, 1)), the frames get timestamps 0, 1, 2... at a timescale of 16,
                    // each lasting one tick.
                    s.encoder.encodeNativeFrame(frame)

                    it.recycle()
                    isSuccess = true
                }
            }
        }

        // An exception thrown earlier in this method leaves without reaching this post; the
        // channel handler then replies with an error.
        mainHandler.post {
            result.success(
                isSuccess
            )
        }
    }

    /**
     * Creates a session writing to "outPath", which must be present because the !! throws
     * otherwise, and replies with the new session id.
     */
    fun processStart(call: MethodCall, result: MethodChannel.Result) {
        val outputPath = call.argument<String>("outPath")!!
        val fps = call.argument<Int>("fps")

        // fps falls back to 16 when the argument is missing. Session's constructor already opens
        // the file and writes the leading boxes.
        val session = Session(File(outputPath), fps ?: 16)
        sessions[session.sessionId] = session

        mainHandler.post {
            result.success(
                session.sessionId
            )
        }
    }

    /**
     * Finalizes the MP4 for the given session id and replies with the output path and a success
     * flag.
     */
    fun processFinish(call: MethodCall, result: MethodChannel.Result) {
        val sessionId = call.argument<String>("id")
        var isSuccess = false

        // An unknown id skips everything here, so isSuccess stays false and the reported path is
        // empty.
        sessions[sessionId]?.let { s ->
            // Without any appended frame, no moov is written and the file keeps only the leading
            // boxes and the zero mdat size. Otherwise the moov box goes after the sample data and
            // the mdat size is patched. The channel is closed in both cases; an IOException on
            // close is ignored, and the call still counts as a success.
            s.encoder.finish()
            isSuccess = true
        }
        // The session is removed from the map here, and its output path is read as it is removed.
        val bitmap = sessions.remove(sessionId)?.outputFile?.absolutePath ?: ""
        Log.d("MainActivity", "processFinish: $sessionId $isSuccess $bitmap")
        mainHandler.post(
            FinishReplyTask(
                result, bitmap, isSuccess
            )
        )
    }

    /**
     * Opens the output file, writes the MP4 prefix, and builds the encoder chain that "addFrame"
     * drives.
     */
    class Session(val outputFile: File, fps: Int) {
        val encoder: SequenceEncoder

        val sessionId: String = UUID.randomUUID().toString()

        init {
            // FileOutputStream creates or truncates the file, so a new session always starts from
            // an empty file.
            val outputChannel = FileOutputStream(outputFile).channel

            val mp4Muxer = FileChannelWrapper(outputChannel)

            // The rate is stored with denominator 1, which makes the track timescale equal to fps
            // and each frame one tick long.
            val videoResolution = Rational(fps, 1)
            // Format.MOV is JCodec's MP4 muxer: it writes the ftyp box, an empty wide box and an
            // mdat header with an eight-byte size placeholder, and feeds an H264Encoder whose
            // input color is reached from RGB through a pooled picture and a transform.
            encoder = SequenceEncoder(mp4Muxer, videoResolution, Format.MOV, Codec.H264, null)
        }
    }

    companion object {
        const val CHANNEL: String = "jigsaw.puzzle.free.games.channels.VIDEO_SYNTHESIZER"
    }
}
