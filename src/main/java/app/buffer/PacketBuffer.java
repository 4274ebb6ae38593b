/*
 * Pairs a data writer with the in-memory store it fills, or holds a supplied value in the store
 * slot.
 */
package app.buffer;

import android.support.v4.media.d;

import app.provider.ProviderValue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

public final class PacketBuffer {

    public final Object writer;
    public final Object buffer;

    public PacketBuffer() {
        buffer = new ByteArrayOutputStream(512);
        // Bytes written through writer accumulate in buffer, which starts at 512 bytes and grows
        // as needed.
        writer = new DataOutputStream((OutputStream) buffer);
    }

    // Wraps an existing value; the second slot comes from the shared helper instead of a stream.
    public PacketBuffer(ProviderValue wrapper) {
        writer = d.o();
        buffer = wrapper;
    }
}
