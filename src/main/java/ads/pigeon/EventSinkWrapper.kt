/*
 * Gives a Flutter event sink a typed sendEvent that passes each value on as a success event.
 */
package ads.pigeon

import io.flutter.plugin.common.EventChannel

public class EventSinkWrapper<T>(
    val sink: EventChannel.EventSink
) {
    public fun sendEvent(event: T) {
        sink.success(event)
    }
}
