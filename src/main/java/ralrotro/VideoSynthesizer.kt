/*
 * Turns a stream of images sent over a Flutter method channel into an H.264 video inside an MP4
 * file. A "start" call creates a Session2. The session opens the output file, writes the leading
 * ftyp, wide and mdat headers with an eight-byte mdat size placeholder, and connects a
 * SequenceEncoder to a VideoSink, H264Encoder and Mp4Muxer. Each "addFrame" call decodes one
 * image, stores it as signed RGB bytes, may color-convert it through a pooled picture, encodes it,
 * and appends the packet to a video track that is created on the first frame. "finish" writes the
 * moov box after the sample data, patches the mdat size and closes the file, so calls for one
 * session id must come in that order.
 */
package ralrotro

import meta.CodecMeta

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.support.v4.media.e
import android.util.Log

import boxes.Header
import boxes.MovieHeaderBox
import boxes.NodeBox

import codec.Codec
import codec.IntArrayList
import codec.LongArrayList
import codec.VideoEncoder

import color.ColorUtil
import color.PixelBuffer
import color.Transform

import com.applovin.impl.c9_2

import fileio.FileChannelWrapper

import h264.H264Encoder

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import jigsaw.puzzle.free.games.MainActivity

import logging.LogLevel
import logging.Logger

import media.ChunkUnit
import media.ColorSpace
import media.Packet
import media.Picture
import media.Rational
import media.Size

import mp4.Brand
import mp4.Mp4Config
import mp4.TrackType

import muxer.Mp4Muxer
import muxer.MuxerTrack
import muxer.VideoTrack

import pool.PicturePool

import ratecontrol.RateControl

import sequence.SequenceEncoder

import sink.RefCounted
import sink.VideoSink

import text.AsciiUtil

/**
 * Holds the open sessions and answers the three channel methods, posting every reply back onto the
 * main looper.
 */
class VideoSynthesizer(context: MainActivity, messenger: DartExecutor) {
    /**
     * Maps the id returned by "start" to its session; "addFrame" and "finish" look sessions up
     * here by their "id" argument.
     */
    val sessions = HashMap<String, Session2>()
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
                when (call.method) {
                    "start" -> processStart(call, result)
                    "addFrame" -> processAddFrame(call, result)
                    "finish" -> processFinish(call, result)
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
                    // Per-thread pixel buffer, reused between frames
                    val localBuffers = PixelBuffer.LOCAL
                    // The PixelBuffer is kept per thread through PixelBuffer.LOCAL, so its int
                    // array can be reused across frames on the same thread.
                    var bitmapUtils = localBuffers.get()
                    if (bitmapUtils == null) {
                        bitmapUtils = PixelBuffer()
                        localBuffers.set(bitmapUtils)
                    }

                    // The RGB picture keeps all three channels in plane 0, interleaved as three
                    // bytes per pixel.
                    val frame = Picture.create(it.width, it.height, ColorSpace.RGB)
                    val nativePacket: ByteArray = frame.planes.get(0)

                    val width = it.width
                    val height = it.height
                    val cached = bitmapUtils.pixels
                    // The array is reallocated only when the pixel count changes. A 640x480 frame
                    // followed by a 480x640 frame keeps the same 307200-entry array.
                    if (cached == null || cached.size != width * height) {
                        bitmapUtils.pixels = IntArray(width * height)
                    }
                    val mem = bitmapUtils.pixels
                    it.getPixels(mem, 0, it.width, 0, 0, it.width, it.height)

                    // offset walks the ARGB ints and buffer_offset walks the plane bytes, which
                    // advance three times per pixel.
                    var offset = 0
                    var buffer_offset = 0

                    for (i in 0 until it.height) {
                        for (j in 0 until it.width) {
                            // Retrieve the color of a pixel
                            val pixel = mem[offset++]
                            // Each channel is shifted from 0..255 into the signed byte range by
                            // subtracting 128, so 255 becomes 127 and 0 becomes -128. Bytes go
                            // red, green, blue in that order, and alpha is dropped.
                            nativePacket[buffer_offset++] = (pixel shr 16 and 0xFF).minus(128)
                                .toByte()
                            nativePacket[buffer_offset++] = (pixel shr 8 and 0xFF).minus(128)
                                .toByte()
                            nativePacket[buffer_offset++] = (pixel and 0xFF).minus(128).toByte()
                        }
                    }

                    val encoder = s.encoder
                    if (frame.color !== ColorSpace.RGB) {
                        throw IllegalArgumentException("The input images is expected in RGB color.")
                    }
                    val sink = encoder.sink
                    val sinkColor = sink.getInputColor()
                    val pool = encoder.picturePool
                    val toEncode: RefCounted
                    // A non-null input color means the sink wants a color space other than RGB.
                    // The frame is then converted into a separate picture by the transform chosen
                    // in Session2.
                    if (sinkColor != null) {
                        // Reuse a pooled picture of the same size and color, else create one
                        var target: Picture? = null
                        val iterator = pool.pictures.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next() as Picture
                            // A pooled picture is taken only if its width, height and color all
                            // match. Otherwise it stays in the pool.
                            if (candidate.width != frame.width || candidate.height != frame.height || candidate.color !== sinkColor) {
                                continue
                            }
                            pool.pictures.remove(candidate)
                            target = candidate
                            break
                        }
                        // The converted picture starts with a reference count of 1. The single
                        // decrement after encoding brings it to 0 and returns it to the pool.
                        toEncode = RefCounted(target ?: Picture.create(frame.width, frame.height, sinkColor), 1)
                        encoder.transform.transform(frame, toEncode.value as Picture)
                    } else {
                        // An unconverted frame gets a count of 0 and is never added to the pool.
                        toEncode = RefCounted(frame, 0)
                    }

                    // Time is counted in ticks of 1/fps.num seconds. With the default fps of 16
                    // (Rational(16, 1)), the frames get timestamps 0, 1, 2… at a timescale of 16,
                    // each lasting one tick.
                    val timestamp = encoder.timestamp
                    val fps = encoder.fps
                    val frameDuration = fps.den
                    val frameNo = encoder.frameNo
                    val keyType = Packet.FrameType.KEY
                    val duration = frameDuration.toLong()
                    val mode = sink.mode
                    val picture = toEncode.value as Picture
                    if (androidx.appcompat.app.d.d(mode)) {
                        val codec = sink.codec
                        if (codec != null) {
                            val localBuffer = sink.bufferHolder
                            // bufferHolder is the ThreadLocal set in Session2, so each thread
                            // keeps its own output buffer between frames.
                            var buffer = localBuffer.get()
                            val required = sink.encoder.estimateBufferSize(picture)
                            if (buffer == null || required < buffer.capacity()) {
                                buffer = ByteBuffer.allocate(required)
                                localBuffer.set(buffer)
                            }
                            buffer.clear()
                            val encodeEnabled = androidx.appcompat.app.d.d(mode)
                            val encoded: VideoEncoder.EncodedFrame? =
                                if (!encodeEnabled) null else sink.encoder.encodeFrame(picture, buffer)
                            // The encoded bytes are copied into a fresh buffer because they sit in
                            // the reused per-thread buffer, which the next frame clears.
                            // duplicate() leaves encodedData's own position unchanged.
                            val encodedData = encoded!!.data
                            val packetData = ByteBuffer.allocate(encodedData.remaining())
                            packetData.put(encodedData.duplicate())
                            packetData.flip()
                            val packet = Packet(packetData, timestamp, fps.num, duration, frameNo, keyType)
                            // The packet starts as KEY and is downgraded to INTER when the encoder
                            // did not report a key frame.
                            packet.frameType = if (!encoded.keyFrame) Packet.FrameType.INTER else keyType
                            val size = Size(picture.width, picture.height)
                            val meta = CodecMeta()
                            meta.size = size
                            if (encodeEnabled) {
                                // The track is built lazily, so an encoding session that never
                                // receives a frame has no track at all.
                                if (sink.track == null) {
                                    // Create the video track on the first encoded frame
                                    val muxer = sink.output
                                    val trackType = TrackType.VIDEO
                                    val shared = VideoTrack.SHARED
                                    // Session2 starts nextTrackId at 1, so the first video track
                                    // gets id 1 and the counter moves to 2.
                                    val trackId = muxer.nextTrackId
                                    val nextId = trackId + 1
                                    muxer.nextTrackId = nextId
                                    val track = VideoTrack()
                                    track.timeScale = -1
                                    track.samplesInLastChunk = -1
                                    track.chunkNo = 0
                                    track.currentChunk = ArrayList()
                                    track.chunkSamples = ArrayList()
                                    track.sampleDurations = ArrayList()
                                    track.trackId = trackId
                                    track.handler = trackType
                                    track.chunkDuration = 0L
                                    track.currentDuration = -1L
                                    track.totalDuration = 0L
                                    track.lastCompositionOffset = 0L
                                    track.lastCompositionSamples = 0L
                                    track.lastEntry = -1
                                    track.allKeyFrames = true
                                    track.compositionOffsets = ArrayList()
                                    val chunkOffsets = LongArrayList()
                                    chunkOffsets.values = LongArray(128)
                                    track.chunkOffsets = chunkOffsets
                                    track.sampleSizes = IntArrayList.create()
                                    track.syncSamples = IntArrayList.create()
                                    track.sampleEntries = ArrayList()
                                    val chunkTarget = Rational(1, 1)
                                    val chunkUnit = ChunkUnit.FRAME
                                    track.chunkDurationTarget = chunkTarget
                                    track.chunkDurationUnit = chunkUnit
                                    track.spsList = ArrayList()
                                    track.ppsList = ArrayList()
                                    track.codec = codec
                                    if (trackId > muxer.nextTrackId) {
                                        throw IllegalArgumentException()
                                    }
                                    // Refuses a second track with the same id. For id 1 the
                                    // message built below reads "track with id 1 already exists".
                                    for (existing in muxer.tracksAtoms) {
                                        if ((existing as MuxerTrack).trackId == trackId) {
                                            // Fill the %s placeholders of the template with the arguments
                                            val template = "track with id %s already exists"
                                            val args = arrayOf<Any?>(trackId)
                                            var argIndex = 0
                                            // Each %s in the template is replaced by the next
                                            // argument in turn. Arguments left over after the last
                                            // placeholder are appended as " [a, b]".
                                            val builder = StringBuilder(47)
                                            var templateStart = 0
                                            while (argIndex < args.size) {
                                                val placeholder = template.indexOf("%s", templateStart)
                                                if (placeholder == -1) {
                                                    break
                                                }
                                                builder.append(template, templateStart, placeholder)
                                                builder.append(args[argIndex])
                                                argIndex++
                                                templateStart = placeholder + 2
                                            }
                                            builder.append(template, templateStart, template.length)
                                            if (argIndex < args.size) {
                                                builder.append(" [")
                                                builder.append(args[argIndex])
                                                for (rest in argIndex + 1 until args.size) {
                                                    builder.append(", ")
                                                    builder.append(args[rest])
                                                }
                                                builder.append(']')
                                            }
                                            throw IllegalArgumentException(builder.toString())
                                        }
                                    }
                                    // The track writes through the same FileChannelWrapper as the
                                    // muxer, which is the file opened in Session2.
                                    track.out = muxer.out
                                    muxer.tracksAtoms.add(track)
                                    // Taking the maximum keeps the counter from ever moving
                                    // backwards.
                                    muxer.nextTrackId = Math.max(nextId, muxer.nextTrackId)
                                    // The sample entry describes the frame size from the first
                                    // encoded picture only, since this block runs once per track.
                                    track.addSampleEntry(meta)
                                    sink.track = track
                                }
                                // Every frame, the first included, is appended here. Setting the
                                // flag is what makes "finish" write a moov box.
                                sink.track.addFrame(packet)
                                sink.isMediaStartedProperly = true
                            }
                        }
                    }
                    if (sinkColor != null) {
                        // Return the converted picture to the pool once it is no longer referenced
                        if (--toEncode.refCount <= 0) {
                            picture.crop = null
                            pool.pictures.add(picture)
                        }
                    }
                    // Timestamp and frame number advance after every decoded frame, whether or not
                    // the encode block above ran.
                    encoder.timestamp += frameDuration
                    encoder.frameNo++

                    it.recycle()
                    isSuccess = true
                }
            }
        }

        // An exception thrown earlier in this method leaves without reaching this post, so no
        // reply is sent for that call.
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

        // fps falls back to 16 when the argument is missing. Session2's constructor already opens
        // the file and writes the leading boxes.
        val session = Session2(File(outputPath), fps ?: 16)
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
            val muxer = s.encoder.sink
            // Without any appended frame, no moov is written and the file keeps only the leading
            // boxes and the zero mdat size.
            if (muxer.isMediaStartedProperly) {
                val movieBox = muxer.output
                com.moloco.sdk.internal.scheduling.a_2.b(
                    movieBox.tracksAtoms.size != 0,
                    "Can not save header with 0 tracks."
                )
                val movie = NodeBox(Header("moov"))
                // The first track supplies the defaults. A track whose handler is VIDEO overrides
                // them when one exists.
                var videoTimeScale = (movieBox.tracksAtoms[0] as MuxerTrack).timeScale
                var videoDuration = (movieBox.tracksAtoms[0] as MuxerTrack).duration

                movieBox.tracksAtoms.find { (it as MuxerTrack).handler === TrackType.VIDEO }?.let {
                    val videoTrack = it as MuxerTrack
                    videoTimeScale = videoTrack.timeScale
                    videoDuration = videoTrack.duration
                }

                val creationTime = e.f()
                val modificationTime = e.f()

                val movieHeader = MovieHeaderBox(Header("mvhd"))
                movieHeader.timeScale = videoTimeScale
                movieHeader.duration = videoDuration
                movieHeader.rate = 1f
                movieHeader.volume = 1f
                movieHeader.creationTime = creationTime
                movieHeader.modificationTime = modificationTime
                // This is the identity matrix in the fixed-point forms MP4 uses: 0x10000 is 1.0 in
                // 16.16 and 0x40000000 is 1.0 in 2.30.
                movieHeader.matrix = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
                // The header records the next free id, which is 2 after a single video track.
                movieHeader.nextTrackId = movieBox.nextTrackId
                movie.boxes.add(0, movieHeader)
                // finish builds each track's trak box from the movie header. A null result is
                // simply left out of moov.
                movieBox.tracksAtoms.forEach { track ->
                    val trak = (track as MuxerTrack).finish(movieHeader)
                    trak?.let { movie.add(it) }
                }

                // Write MovieAtom into ByteBuffer
                val headerData = movieBox.out
                // The current channel position is the end of the sample data, so mdat ends and
                // moov begins here. It must be read before the moov box is written.
                val headerOffset = headerData.channel.position().toLong()
                // lengthLeft is the file offset of the eight-byte mdat size placeholder written in
                // Session2.
                val bytesLeft = movieBox.lengthLeft
                val headerLevel = Mp4Config.LEVEL
                val estimatedSize = movie.estimateSize() + 4096
                Logger.log(LogLevel.DEBUG, "Using $estimatedSize bytes for MOOV box")
                val bb: ByteBuffer = ByteBuffer.allocate(estimatedSize * 4)

                movie.write(bb)
                bb.flip()
                headerData.write(bb)

                // Patch the 64-bit mdat size written as a placeholder when the file was opened
                headerData.channel.position(bytesLeft)
                // The mdat box starts eight bytes before the placeholder, at its 4-byte size field
                // of 1 plus its type, and ends where moov begins. If lengthLeft is 40 and moov
                // starts at 1040, the size is 1040 - 40 + 8 = 1008, covering bytes 32 to 1039.
                headerData.write(
                    ByteBuffer.allocate(8).putLong(headerOffset - bytesLeft + 8L).flip() as ByteBuffer
                )
            } else {
                Logger.warn("No frames output.")
            }
            // The channel is closed in both branches. An IOException on close is ignored, and the
            // call still counts as a success.
            val sink = muxer.channel
            if (sink != null) {
                try {
                    sink.close()
                } catch (ignored: IOException) {
                }
            }
            isSuccess = true
        }
        // The session stays in the map, so its output path can still be read here after finishing.
        val bitmap = sessions[sessionId]?.outputFile?.absolutePath ?: ""
        Log.d("MainActivity", "processFinish: $sessionId $isSuccess $bitmap")
        mainHandler.post(
            c9_2(
                result, bitmap, isSuccess
            )
        )
    }

    /**
     * Opens the output file, writes the MP4 prefix, and builds the encoder chain that "addFrame"
     * drives.
     */
    class Session2(val outputFile: File, fps: Int) {
        val encoder: SequenceEncoder

        val sessionId: String = android.support.v4.media.d.k("toString(...)")

        init {
            // FileOutputStream creates or truncates the file, so a new session always starts from
            // an empty file.
            val outputChannel = FileOutputStream(outputFile).channel

            val mp4Muxer = FileChannelWrapper()
            mp4Muxer.channel = outputChannel

            // The rate is stored with denominator 1, which makes the track timescale equal to fps
            // and each frame one tick long.
            val videoResolution = Rational(fps, 1)
            encoder = SequenceEncoder()
            encoder.fps = videoResolution


            val encoderSettings = VideoSink()
            encoderSettings.bufferHolder = ThreadLocal()
            encoderSettings.codec = Codec.H264
            encoderSettings.mode = 1


            encoderSettings.channel = mp4Muxer

            encoder.sink = encoderSettings

            val outType = Brand.DEFAULT.fileTypeBox

            val output = Mp4Muxer()

            output.nextTrackId = 1
            output.tracksAtoms = ArrayList<MuxerTrack>()
            output.out = mp4Muxer

            // The buffer must hold the ftyp box plus 16 bytes of wide and mdat headers and the
            // 8-byte placeholder.
            var headerBuffer = ByteBuffer.allocate(1024)
            outType.write(headerBuffer)

            // The wide box is an empty 8-byte box: a 4-byte size of 8 and its type, with no
            // payload.
            var boxSize = 8L // 8 (size+type)
            if (boxSize > 4294967296L) {
                headerBuffer.putInt(1)
            } else {
                headerBuffer.putInt((boxSize and 0xFFFFFFFF.toLong()).toInt())
            }
            // If the type string does not turn into exactly four bytes, Header.FALLBACK_FOURCC is
            // written instead, which keeps the header length fixed.
            val fourccWideB: ByteArray? = AsciiUtil.toBytes("wide")
            if (fourccWideB != null && fourccWideB.size == 4) {
                headerBuffer.put(fourccWideB)
            } else {
                headerBuffer.put(Header.FALLBACK_FOURCC)
            }
            if (boxSize > 4294967296L) {
                headerBuffer.putLong(boxSize)
            }
            boxSize = 1L // a size of 1 means a 64-bit size follows the type
            if (boxSize > 4294967296L) {
                headerBuffer.putInt(1)
            } else {
                headerBuffer.putInt((boxSize and 0xFFFFFFFF.toLong()).toInt())
            }
            val fourccBytes: ByteArray? = AsciiUtil.toBytes("mdat")
            if (fourccBytes != null && fourccBytes.size == 4) {
                headerBuffer.put(fourccBytes)
            } else {
                headerBuffer.put(Header.FALLBACK_FOURCC)
            }
            if (boxSize > 4294967296L) {
                headerBuffer.putLong(boxSize)
            }

            // Mark position for updating
            output.lengthLeft = headerBuffer.position().toLong()
            // Write zeros.
            headerBuffer.putLong(0)
            // lengthLeft doubles as a file offset only because this buffer is the first thing
            // written, at position 0 of the fresh file.
            headerBuffer.flip()
            mp4Muxer.write(headerBuffer)


            // The muxer is reached through the sink. "addFrame" adds tracks to it, and "finish"
            // reads them back.
            encoderSettings.output = output

            val preparedSettings = encoderSettings

            // The H264Encoder gets a RateControl, and VideoSink.encoder later estimates buffer
            // sizes and encodes frames with it.
            val rateControl = RateControl()

            val config = H264Encoder()
            config.rateControl = rateControl

            preparedSettings.encoder = config

            // A transform is looked up only when the sink wants a specific input color. It comes
            // from ColorUtil.TRANSFORMS, keyed first by RGB and then by that color.
            if (encoderSettings.getInputColor() != null) {
                val colorModel = ColorSpace.RGB
                val targetColor = encoderSettings.getInputColor()
                val map = ColorUtil.TRANSFORMS

                val itemBymode = map[colorModel] as Map<*, *>?
                encoder.transform = itemBymode?.get(targetColor) as Transform?
            }

            // The pool starts empty and fills with converted pictures that "addFrame" hands back
            // after encoding.
            val picturePool = PicturePool()
            picturePool.pictures = ArrayList()

            encoder.picturePool = picturePool
        }
    }

    companion object {
        const val CHANNEL: String = "jigsaw.puzzle.free.games.channels.VIDEO_SYNTHESIZER"
    }
}
