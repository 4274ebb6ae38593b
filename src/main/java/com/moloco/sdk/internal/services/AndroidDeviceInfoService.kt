/*
 * Gathers the device's make, model, hardware, OS, language, carrier and screen density into a new
 * DeviceInfo on each call.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.moloco.sdk.R

import java.util.Locale

internal class AndroidDeviceInfoService(private val context: Context) : DeviceInfoService {
    /**
     * Read from a boolean resource on first access, then reused for the lifetime of this service.
     */
    private val isTablet by lazy { context.resources.getBoolean(R.bool.isTablet) }

    override suspend operator fun invoke(): DeviceInfo {
        val make = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val hardware = Build.HARDWARE ?: ""
        val tablet = isTablet
        val os = "android"
        val osv = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT
        val language = Locale.getDefault().language
        // Falls back to an empty string when TelephonyManager is unavailable or reports no
        // operator name.
        val carrier =
            ContextCompat.getSystemService(context, TelephonyManager::class.java)?.networkOperatorName
                ?: ""
        val pxrat = Resources.getSystem().displayMetrics.density
        return DeviceInfo(make, model, hardware, tablet, os, osv, apiLevel, language, carrier, pxrat)
    }
}
