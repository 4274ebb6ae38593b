package com.moloco.sdk.internal.scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * This object contains global scopes for coroutines to be used for scheduling.
 * Since these scopes are global, they should only be used for tasks that are independent
 * of the current lifecycle and are expected to run as long as the app is running.
 */
internal object GlobalScopes {
    /** The global scope for coroutines that should run on the IO thread. See [kotlinx.coroutines.Dispatchers.IO]. */
    val globalIOScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The global default scope. See [kotlinx.coroutines.Dispatchers.Default]. */
    val globalDefaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
