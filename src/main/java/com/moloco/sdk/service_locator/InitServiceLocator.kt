/*
 * Builds the init pipeline lazily. initCacheService wraps initializer and a storage object over a
 * dedicated preferences file, so reading it also creates the initializer along with its device,
 * user tracker and scope dependencies. cachedConfig is a plain volatile slot, separate from the
 * lazy chain.
 */
package com.moloco.sdk.service_locator

import android.content.Context
import com.moloco.sdk.internal.InitResult
import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.services.init.InitCacheService
import com.moloco.sdk.internal.services.init.InitCacheStorage
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitServiceImpl
import com.moloco.sdk.internal.services.init.InitStorageService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.defaultErrorHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.persistentTransport
import sm.c1_2
import sm.m0_2

object InitServiceLocator {

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads; it stays
     * null until something assigns it.
     */
    @Volatile
    var cachedConfig: InitResult? = null

    /**
     * Init service backed by the persistent transport.
     */
    val initStorage: InitStorageService by lazy {
        InitStorageService(
            persistentTransport,
        )
    }

    /**
     * Service for handling init requests.
     */
    val initializer: InitService by lazy {
        InitServiceImpl(
            DeviceServiceLocator.deviceSettings,
            DeviceServiceLocator.deviceStorage,
            ServiceProvider.userTrackerService,
            SdkHelpers.coroutineScope,
        )
    }

    /**
     * Service to handle SDK init caching.
     * Manages initialization data caching and retrieval.
     */
    val initCacheService: InitCacheService by lazy {
        // The storage uses its own private preferences file name, so its keys cannot clash with
        // other SharedPreferences. The third argument is m0_2.a applied to c1_2.c_3 combined with
        // defaultErrorHandler.
        InitCacheService(
            initializer,
            InitCacheStorage(
                // Use an isolated preference for init cache.
                applicationContext(null).getSharedPreferences("moloco_sdk_init_cache", Context.MODE_PRIVATE),
                c1_2.c_3,
            ),
            m0_2.a(c1_2.c_3 + defaultErrorHandler),
        )
    }
}
