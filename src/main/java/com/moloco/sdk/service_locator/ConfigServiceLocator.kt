/*
 * Exposes one lazily built configuration service, which error reporting and media configuration in
 * the other locators read from.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.config.ConfigServiceImpl

/**
 * Service locator for configuration-related services and objects.
 *
 * Provides access to configuration management components throughout the SDK.
 */
object ConfigServiceLocator {

    /**
     * Instance of [ConfigService] for managing SDK configurations.
     */
    val configService: ConfigService by lazy {
        ConfigServiceImpl()
    }
}
