/*
 * Stand-in for the Flutter embedding's Dart executor. No Dart VM runs here: the messenger routes
 * messages in-process. Handlers set by the app receive what the Dart side delivers through
 * handleMessageFromDart, and what the app sends goes to the Dart side's handler (setDartSide), which
 * a host such as the start command plays. A message is the first position() bytes of its buffer,
 * as the engine reads it; the receiver gets a fresh buffer at position 0. With no handler, the
 * reply is empty, which Dart reads as "not implemented".
 */
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private volatile DartSide dartSide;
    private volatile DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint != null) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        Log.v("DartExecutor", "Executing Dart entrypoint: " + dartEntrypoint);
        entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        DartSide dart = dartSide;
        if (dart == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        dart.onMessage(channel, readable(message), reply -> {
            if (callback != null) {
                callback.reply(readable(reply));
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Sets the Dart side's receiver of what the app sends. */
    public void setDartSide(DartSide handler) {
        dartSide = handler;
    }

    /** Delivers a message from the Dart side to the app's handler for channel. */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onMessage(readable(message), r -> reply.reply(readable(r)));
    }

    public boolean hasHandler(String channel) {
        return handlers.containsKey(channel);
    }

    private static ByteBuffer readable(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        int size = buffer.position() > 0 ? buffer.position() : buffer.limit();
        byte[] bytes = new byte[size];
        ByteBuffer source = buffer.duplicate();
        source.position(0);
        source.get(bytes, 0, size);
        ByteBuffer copy = ByteBuffer.allocateDirect(size);
        copy.put(bytes);
        copy.flip();
        return copy;
    }

    /** The Dart side, as a host plays it: receives each message the app sends on a channel. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }

        @Override
        public String toString() {
            return "DartEntrypoint( bundle path: " + pathToBundle + ", function: " + dartEntrypointFunctionName + " )";
        }
    }
}
