/*
 * Looks up this app's own PackageInfo, choosing the PackageManager call by platform version; an
 * unknown package throws NameNotFoundException.
 */
@file:JvmName("AppInfoServiceKt")

package com.moloco.sdk.internal.services

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
internal fun getPackageInfo(context: Context): PackageInfo {
    // API 33 and above take PackageInfoFlags; older levels use the deprecated int-flag overload,
    // hence the suppression.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.PackageInfoFlags.of(0),
        )
    } else {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }
}
