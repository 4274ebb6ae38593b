/* Registers the app's own channels on the engine's messenger. */
package channels

import android.content.Context
import app.logging.LogChannelController
import app.logging.SecurePersistenceProc
import io.flutter.plugin.common.BinaryMessenger

class ChannelRegistrar(val context: Context, val messenger: BinaryMessenger) {
    fun register() {
        SecurePersistenceProc.attach(context)
        LogChannelController(context.applicationContext, messenger)
    }
}
