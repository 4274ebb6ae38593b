/*
 * A method-call handler for its target, chosen by kind. Kind 4 (the app channel on GuruApplication):
 * "ready" tells the attached activity that Dart is up, which ends its splash.
 */
package io.flutter.plugins.webviewflutter

import guru.GuruApplication
import guru.GuruListener
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class m0_2(private val target: Any, private val kind: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            4 -> when (call.method) {
                "ready" -> {
                    ((target as GuruApplication).attachedActivity.get() as GuruListener?)?.onTimeout()
                    result.success(true)
                }
                else -> result.notImplemented()
            }
            else -> result.notImplemented()
        }
    }
}
