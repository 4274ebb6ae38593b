package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.DeviceEntityService
import com.moloco.sdk.internal.services.DeviceSettingsService
import com.moloco.sdk.internal.services.DeviceSettingsServiceImpl
import com.moloco.sdk.internal.services.DeviceStorageService
import com.moloco.sdk.internal.services.DeviceStorageServiceImpl
import com.moloco.sdk.internal.services.KeyValueStoreService
import com.moloco.sdk.internal.services.NetworkStatusService
import com.moloco.sdk.internal.services.SessionStoreService
import com.moloco.sdk.internal.services.SessionStoreServiceImpl

/**
 * Service locator for device-specific services and components.
 *
 * Each service is created lazily from the application context.
 */
object DeviceServiceLocator {
    /**
     * Instance of [DeviceStorageService].
     */
    val deviceStorage: DeviceStorageService by lazy { DeviceStorageServiceImpl(applicationContext(null)) }

    /**
     * Instance of [DeviceSettingsService] for managing device-level settings.
     */
    val deviceSettings: DeviceSettingsService by lazy { DeviceSettingsServiceImpl(applicationContext(null)) }

    /**
     * Instance of [AppInfoService] for retrieving application information.
     */
    val appInfo: AppInfoService by lazy { AppInfoService(applicationContext(null)) }

    /**
     * Instance of [NetworkStatusService].
     */
    val networkStatus: NetworkStatusService by lazy { NetworkStatusService(applicationContext(null)) }

    /**
     * Instance of [SessionStoreService].
     */
    val sessionStore: SessionStoreService by lazy { SessionStoreServiceImpl(applicationContext(null)) }

    /**
     * Instance of [KeyValueStoreService].
     */
    val keyValueStore: KeyValueStoreService by lazy { KeyValueStoreService(applicationContext(null)) }

    /**
     * Instance of [DeviceEntityService].
     */
    val deviceEntity: DeviceEntityService by lazy { DeviceEntityService(applicationContext(null)) }
}
