/*
 * Holds the SDK's core singletons as lazy properties, so each is built at most once, on its first
 * read, and Kotlin's default lazy mode serializes that first build across threads. Reads cascade:
 * services builds coreServices, which builds analytics, while errorHandler pulls in the config
 * service and device info from the other locators. If a builder throws, the property keeps no
 * value and the next read tries again.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.error.ErrorReportingServiceImpl
import com.moloco.sdk.internal.error.api.ErrorReportApi
import com.moloco.sdk.internal.ilrd.IlrdService
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AppLifecycleTrackerServiceImpl
import com.moloco.sdk.internal.services.CoreServicesProvider
import com.moloco.sdk.internal.services.analytics.Analytics
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.persistentTransport

/**
 * Service locator for core service dependencies.
 *
 * This object provides lazy-initialized instances of various core services
 * used throughout the SDK.
 */
object CoreServices {
    /**
     * Instance of AnalyticsService for tracking app events.
     */
    val analytics: Analytics by lazy {
        // Wires the shared clock, database feature flag and event database into one instance, and
        // coreServices receives this same instance.
        AnalyticsService(
            SdkHelpers.clock,
            ServiceProvider.databaseFeatureFlag,
            ServiceProvider.eventDatabase,
        )
    }

    /**
     * Instance of CoreServicesProvider built from the analytics service and device information.
     */
    val coreServices by lazy {
        CoreServicesProvider(analytics, SystemServiceLocator.deviceInfo)
    }

    /**
     * Service bound to the process lifecycle.
     *
     * Depends on the core services provider.
     */
    val services: AppLifecycleTrackerService by lazy {
        // Observes the whole process's lifecycle from androidx rather than any single activity;
        // reading this also forces coreServices and analytics to be built.
        AppLifecycleTrackerServiceImpl(
            ProcessLifecycleOwner.get().lifecycle,
            coreServices,
        )
    }

    /**
     * Error handler responsible for processing and reporting exceptions.
     *
     * Depends on the configuration service.
     */
    val errorHandler: ErrorReportingService by lazy {
        // Gets its own ErrorReportApi, separate from the one CrashReporterLocator builds, though
        // both share deviceInfo and persistentTransport.
        ErrorReportingServiceImpl(
            ConfigServiceLocator.configService,
            ErrorReportApi(
                SystemServiceLocator.deviceInfo,
                persistentTransport,
            ),
        )
    }

    /**
     * Provides impression level revenue data (ILRD) service to track ad revenue metrics.
     */
    val impressionData by lazy {
        IlrdService(
            applicationContext(null),
        )
    }
}
