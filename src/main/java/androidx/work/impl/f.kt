/*
 * Short extension functions on WorkLauncher that forward a start or stop command to its
 * two-argument methods, supplying a default second argument where the caller gives none.
 */
@file:JvmName("f")

package androidx.work.impl

import androidx.work.WorkInfo

/**
 * Issues a command to start work for the given `workSpecId`.
 * @param workSpecId the id of the work to start
 */
fun WorkLauncher.a(workSpecId: StartStopToken) {
    // Passes null as the second argument, so no extra start data goes with the request.
    startWork(workSpecId, null)
}

/**
 * Issues a command to stop work for the given `workSpecId`.
 * @param workSpecId the id of the work to stop
 */
fun WorkLauncher.b(workSpecId: StartStopToken) {
    // Without a caller-supplied reason, the stop is sent with WorkInfo.STOP_REASON_UNKNOWN.
    stopWork(workSpecId, WorkInfo.STOP_REASON_UNKNOWN)
}

/**
 * Issues a command to stop work for the given `workSpecId` with the given stop reason.
 * @param workSpecId the id of the work to stop
 */
fun WorkLauncher.c(workSpecId: StartStopToken, reason: Int) {
    // The reason is passed through unchanged, with no range check made here.
    stopWork(workSpecId, reason)
}
