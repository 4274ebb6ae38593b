/*
 * Copies a byte range between buffers by absolute index, leaving the callers' positions and limits
 * unchanged.
 */
package util.buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal object ByteBufferUtils {
    val EMPTY_BUFFER = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

    fun copyRange(
        src: ByteBuffer,
        dst: ByteBuffer,
        srcFrom: Int,
        count: Int,
        dstFrom: Int,
    ) {
        // The fast path needs writable backing arrays on both sides; arrayOffset is added because
        // a buffer's index 0 may sit partway into its array.
        if (src.hasArray() && dst.hasArray() && !src.isReadOnly && !dst.isReadOnly) {
            System.arraycopy(
                src.array(),
                src.arrayOffset() + srcFrom,
                dst.array(),
                dst.arrayOffset() + dstFrom,
                count,
            )
            return
        }

        // The duplicates share content but have their own position and limit; for example, srcFrom
        // 4 with count 3 copies indices 4 to 6.
        val src = src.duplicate().apply {
            position(srcFrom)
            limit(srcFrom + count)
        }
        val dst = dst.duplicate().apply {
            position(dstFrom)
        }

        dst.put(src)
    }
}
