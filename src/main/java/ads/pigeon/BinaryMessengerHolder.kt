/*
 * Holds one Flutter BinaryMessenger plus a fixed, always-empty message channel suffix.
 */
package ads.pigeon

import io.flutter.plugin.common.BinaryMessenger
import callbacks.SwitchSupplier

class BinaryMessengerHolder(val binaryMessenger: BinaryMessenger) {
    companion object {
        val lazyInstance = wl.j_2.b(SwitchSupplier(1))
    }

    val messageChannelSuffix: String = ""
}
