/*
 * Gathers platform-level services. Most are lazy singletons built once, either from the
 * application context or with no arguments, while createAndroidHelper builds a fresh object on
 * every call.
 */
package com.moloco.sdk.service_locator

import android.app.ActivityManager
import android.content.Context
import com.moloco.sdk.internal.PlatformInfoService
import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.DeviceInfoServiceImpl
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.proto.ProtoSerializer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AndroidHelper

object SystemServiceLocator {

    /**
     * Service for accessing device information.
     */
    val deviceInfo: DeviceInfoService by lazy { DeviceInfoServiceImpl() }

    /**
     * Network information service.
     */
    val networkInfo: NetworkInfoService by lazy { NetworkInfoService(applicationContext(null)) }

    /**
     * Platform information service.
     */
    val platformInfo: PlatformInfoService by lazy { PlatformInfoService() }

    /**
     * Service for accessing Activity Manager (should not depend on other services).
     */
    val activityManager: ActivityManager by lazy {
        // If getSystemService returns null, the as cast throws. Since lazy stores nothing after a
        // failure, the next read tries again.
        applicationContext(null).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    /**
     * Serializer for proto messages.
     */
    val protoSerializer: ProtoSerializer by lazy { ProtoSerializer() }

    /**
     * Create an instance of AndroidHelper.
     *
     * @return A new instance of AndroidHelper.
     */
    fun createAndroidHelper(): AndroidHelper {
        // Not cached, so each caller gets its own AndroidHelper.
        return AndroidHelper(applicationContext(null))
    }
}
