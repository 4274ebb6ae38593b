/*
 * Plays the Dart side against the app's engine: sends method calls and messages through the Dart
 * executor as Dart would, lets the main looper run until the reply comes, and keeps what the app
 * sends to Dart. Used by the start command and by the tests.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class Dart {
    /** What a call with no handler, or a notImplemented, answers. */
    public static final Object NOT_IMPLEMENTED = new Object() {
        @Override
        public String toString() {
            return "not implemented";
        }
    };

    /** One message the app sent to Dart, decoded. */
    public static final class Sent {
        public final String channel;
        public final Object value;

        Sent(String channel, Object value) {
            this.channel = channel;
            this.value = value;
        }

        @Override
        public String toString() {
            return channel + " " + Json.show(value);
        }
    }

    public final DartExecutor executor;
    public final List<Sent> sent = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> eventChannels = Collections.synchronizedSet(new HashSet<>());
    public long timeoutMillis = 30_000;
    /** The codec that decodes what the app sends to Dart (a plugin's pigeon codec reads its own types too). */
    public StandardMessageCodec sentCodec = StandardMessageCodec.INSTANCE;

    public Dart(DartExecutor executor) {
        this.executor = executor;
        executor.setDartSide((channel, message, reply) -> {
            sent.add(new Sent(channel, decodeSent(channel, message)));
            if (reply != null) {
                reply.reply(null);
            }
        });
    }

    /** Calls a method on a MethodChannel; returns the result, NOT_IMPLEMENTED, or throws FlutterException. */
    public Object invoke(String channel, String method, Object arguments) {
        ByteBuffer reply = deliver(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)));
        return reply == null ? NOT_IMPLEMENTED : StandardMethodCodec.INSTANCE.decodeEnvelope(reply);
    }

    /** Calls a method whose handler sends no reply: delivers the call and returns at once. */
    public void send(String channel, String method, Object arguments) {
        executor.handleMessageFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), reply -> { });
    }

    /** Sends a message on a BasicMessageChannel in the given codec; returns the decoded reply. */
    public <T> Object message(String channel, T message, MessageCodec<T> codec) {
        ByteBuffer reply = deliver(channel, codec.encodeMessage(message));
        return reply == null ? NOT_IMPLEMENTED : codec.decodeMessage(reply);
    }

    public Object message(String channel, Object message) {
        return message(channel, message, StandardMessageCodec.INSTANCE);
    }

    /** Starts an event channel's stream: its events are then kept in sent. */
    public Object listen(String channel, Object arguments) {
        eventChannels.add(channel);
        return invoke(channel, "listen", arguments);
    }

    /**
     * Lets the main looper run for the given time, running what falls due; the time passes for
     * real as well, so the app's background threads and timers run meanwhile.
     */
    public static void idle(long millis) {
        long done = 0;
        do {
            long step = Math.min(10, millis - done);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step));
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            done += step;
        } while (done < millis);
    }

    /** The values the app sent on one channel, in order. */
    public List<Object> sentOn(String channel) {
        List<Object> values = new ArrayList<>();
        synchronized (sent) {
            for (Sent s : sent) {
                if (s.channel.equals(channel)) {
                    values.add(s.value);
                }
            }
        }
        return values;
    }

    private ByteBuffer deliver(String channel, ByteBuffer message) {
        AtomicReference<ByteBuffer[]> box = new AtomicReference<>();
        executor.handleMessageFromDart(channel, message, reply -> box.set(new ByteBuffer[] {reply}));
        long end = System.currentTimeMillis() + timeoutMillis;
        while (box.get() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (box.get() != null) {
                break;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply on " + channel + " within " + timeoutMillis + " ms");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return box.get()[0];
    }

    private Object decodeSent(String channel, ByteBuffer message) {
        if (message == null) {
            return null;
        }
        if (eventChannels.contains(channel)) {
            try {
                return new StandardMethodCodec(sentCodec).decodeEnvelope(message.duplicate());
            } catch (FlutterException e) {
                return "error " + e.code + " " + e.getMessage() + " " + Json.show(e.details);
            } catch (RuntimeException ignored) {
                // not an envelope: decoded below
            }
        }
        try {
            MethodCall call = StandardMethodCodec.INSTANCE.decodeMethodCall(message.duplicate());
            List<Object> pair = new ArrayList<>();
            pair.add(call.method);
            pair.add(call.arguments);
            return pair;
        } catch (RuntimeException ignored) {
            // not a method call
        }
        try {
            return sentCodec.decodeMessage(message.duplicate());
        } catch (RuntimeException ignored) {
            byte[] bytes = new byte[message.remaining()];
            message.duplicate().get(bytes);
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
