/*
 * The video synthesizer's "finish" reply (ralrotro.VideoSynthesizer.processFinish posts it on the
 * main looper): {"outPath": the output file's path, or "" for an unknown id, "result": finished}.
 */
package ralrotro

import io.flutter.plugin.common.MethodChannel

class FinishReplyTask(
    private val result: MethodChannel.Result,
    private val outPath: String,
    private val isSuccess: Boolean
) : Runnable {
    override fun run() {
        result.success(hashMapOf("outPath" to outPath, "result" to isSuccess))
    }
}
