/*
 * Supplies the media configuration and a provider built on it, both lazily. The config is fetched
 * once and cached, so changes in the config service after the first read are not seen here. The
 * provider combines that config with a watchdog, a handler and a platform service.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaPlatformService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaProviderImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaWatchdog
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.defaultMediaConfig

object MediaServiceLocator {
    /**
     * Media configuration, read from the configuration service with a default fallback.
     */
    val mediaPlayer: MediaConfig by lazy {
        ConfigServiceLocator.configService.getConfig(
            MediaConfig::class.java,
            defaultMediaConfig,
        )
    }
    val mediaProvider: MediaProvider by lazy {
        // The handler and the watchdog get the same sessionStore, errorHandler and coroutine
        // scope. The handler and the provider share the one mediaPlayer config instance.
        val mediaHandler =
            MediaHandler(
                mediaPlayer,
                DeviceServiceLocator.sessionStore,
                CoreServices.errorHandler,
                SdkHelpers.coroutineScope,
            )
        MediaProviderImpl(
            mediaPlayer,
            MediaWatchdog(
                DeviceServiceLocator.sessionStore,
                CoreServices.errorHandler,
                SdkHelpers.coroutineScope,
            ),
            mediaHandler,
            MediaPlatformService(
                applicationContext(null),
            ),
        )
    }
}
