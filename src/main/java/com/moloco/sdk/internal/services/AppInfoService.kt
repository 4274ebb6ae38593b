package com.moloco.sdk.internal.services

/**
* Service to get the app information.
*/
internal interface AppInfoService {
    /**
     * Returns the app information.
     */
    suspend operator fun invoke(): AppInfo
}
