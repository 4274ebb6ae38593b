package com.moloco.sdk.internal.services

import android.content.Context

/**
 * Provides information about the app.
 */
internal class AppInfoServiceImpl(private val context: Context) : AppInfoService {
    /**
     * Set only after a full successful lookup, so a failed one is retried next call.
     */
    private var appInfo: AppInfo? = null

    /**
     * Returns the app information if it is available.
     * The app information is cached for future calls.
     */
    override suspend operator fun invoke(): AppInfo {
        // Any failure yields an all-empty AppInfo, which is never cached.
        return appInfo ?: runCatching {
            val applicationName =
                context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            val packageInfo = getPackageInfo(context)
            val packageName = packageInfo.packageName
            val version = packageInfo.versionName

            AppInfo(
                applicationName = applicationName,
                packageName = packageName,
                version = version,
            ).also {
                appInfo = it
            }
        }.getOrNull() ?: AppInfo(
            applicationName = "",
            packageName = "",
            version = "",
        )
    }
}
