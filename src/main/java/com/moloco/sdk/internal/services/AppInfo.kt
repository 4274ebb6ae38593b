package com.moloco.sdk.internal.services

/**
 * The app information.
 *
 * @property applicationName The name of the application.
 * @property packageName The package name of the application.
 * @property version The version of the application.
 */
internal class AppInfo(
    val applicationName: String,
    val packageName: String,
    val version: String,
)
