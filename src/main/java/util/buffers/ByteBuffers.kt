/*
 * copyTo fills dst's remaining space from this buffer starting at fromIndex and advances dst's
 * position, while slice returns a separate view of a range of this buffer.
 */
package util.buffers

import java.nio.ByteBuffer

internal fun ByteBuffer.copyTo(dst: ByteBuffer, fromIndex: Int) {
    val dstSize = dst.remaining()
    if (hasArray() && !isReadOnly &&
        dst.hasArray() && !dst.isReadOnly
    ) {
        val offset = dst.position()
        System.arraycopy(
            array(),
            arrayOffset() + fromIndex,
            dst.array(),
            dst.arrayOffset() + offset,
            dstSize,
        )
        // Advances dst by the number of bytes copied, the same way put does on the fallback path.
        dst.position(offset + dstSize)
        return
    }

    val tmp = duplicate().apply {
        limit(fromIndex + dstSize)
        position(fromIndex)
    }
    dst.put(tmp)
}

internal fun ByteBuffer.slice(fromIndex: Int, length: Int): ByteBuffer =
    duplicate().run {
        position(fromIndex)
        limit(fromIndex + length)
        slice()
    }
