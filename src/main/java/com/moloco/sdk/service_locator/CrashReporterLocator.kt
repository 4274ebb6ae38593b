/*
 * Builds the crash handler once, on first read, wrapping a report service that is given a filter
 * collection and an error report API.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.error.api.ErrorReportApi
import com.moloco.sdk.internal.error.crash.CrashHandlerService
import com.moloco.sdk.internal.error.crash.CrashReportService
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.persistentTransport
import kotlin.collections.r_2

/**
 * Crash reporter service locator.
 * Provides an instance of [CrashHandlerService] for error reporting.
 */
internal object CrashReporterLocator {

    /**
     * Instance of [CrashHandlerService] with filters applied.
     */
    val crashReporter by lazy {
        // The filter collection holds only DefaultCrashFilter. The ErrorReportApi here is a
        // separate instance from the one in CoreServices.errorHandler, but it shares the same
        // deviceInfo and persistentTransport.
        CrashHandlerService(
            CrashReportService(
                r_2.c(
                    DefaultCrashFilter(),
                ),
                ErrorReportApi(
                    SystemServiceLocator.deviceInfo,
                    persistentTransport,
                ),
            ),
        )
    }
}
