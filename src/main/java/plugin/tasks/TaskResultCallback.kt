/*
 * Answers a Flutter method-channel call once a Play services task completes, so the Dart side
 * hears back only after the task has finished.
 */
package plugin.tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.flutter.plugin.common.MethodChannel

class TaskResultCallback(
    private val result: MethodChannel.Result,
    private val mode: Int
) : OnCompleteListener<Unit> {
    override fun onComplete(task: Task<Unit>) {
        // Mode 0 replies null whatever the outcome; any other mode replies with the string "true"
        // or "false" rather than a boolean, and a failed task still gets a success reply, never
        // result.error.
        when (mode) {
            0 -> {
                result.success(null)
            }
            else -> {
                if (task.isSuccessful) {
                    result.success("true")
                } else {
                    result.success("false")
                }
            }
        }
    }
}
