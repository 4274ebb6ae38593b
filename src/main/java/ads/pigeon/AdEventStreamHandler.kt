/*
 * Connects a Flutter event channel to an AdEventForwarder. Listening installs a wrapped sink on
 * the forwarder, and cancelling ends the stream and then clears the sink.
 */
package ads.pigeon

import com.google.crypto.tink.shaded.protobuf.g_2
import io.flutter.plugin.common.EventChannel

public class AdEventStreamHandler<T>(
    val wrapper: AdEventForwarder
) : EventChannel.StreamHandler {
    override fun onListen(listener: Any?, sink: EventChannel.EventSink) {
        val sinkWrapper = EventSinkWrapper<g_2>(sink)
        wrapper.sink = sinkWrapper
    }

    override fun onCancel(listener: Any?) {
        val current = wrapper.sink
        if (current != null) {
            current.sink.endOfStream()
        }
        wrapper.sink = null
    }
}
