package com.moloco.sdk.internal.services

/**
 * Provides information about the current device and its configuration.
 *
 * This service interface can be implemented in different ways meaning you may prefer to get the device
 * information lazily or eagerly based on the specific requirements and trade-offs of your application.
 */
internal interface DeviceInfoService {
    /**
     * Returns the [DeviceInfo] instance if it is available; null otherwise.
     */
    suspend operator fun invoke(): DeviceInfo?
}
