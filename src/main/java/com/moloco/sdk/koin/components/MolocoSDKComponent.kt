/*
 * Sets up the SDK's Koin context from an Android context and exposes its core services as lazily
 * resolved properties. Constructing the class initializes the SDK's Koin context, then passes that
 * same Koin to the Xenoss context. Each property is resolved from that Koin on first read. The
 * companion holds one shared instance, which must be assigned before it is read.
 */
package com.moloco.sdk.koin.components

import android.content.Context
import com.moloco.sdk.Init
import com.moloco.sdk.internal.AdFactory
import com.moloco.sdk.internal.services.AnalyticsApplicationLifecycleTracker
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitTrackingApi
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.koin.XenossKoinContext
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Class that will hold lazy references to all core services in Moloco SDK.
 */
internal class MolocoSDKComponent(context: Context) : KoinComponent {
    /**
     * The order matters: the `koin` passed to the Xenoss context comes from `getKoin`, which needs
     * the SDK context to be initialized first.
     */
    init {
        MolocoSDKKoinContext.init(context)
        XenossKoinContext.init(koin)
    }

    val appInfoService: AppInfoService by inject()
    val deviceInfoService: DeviceInfoService by inject()
    val audioService: AudioService by inject()
    val userTrackerService: UserTrackerService by inject()
    val initTrackingApi: InitTrackingApi by inject()
    val initService: InitService by inject()
    val userEventConfigService: CustomUserEventConfigService by inject()
    val customUserEventBuilderService: CustomUserEventBuilderService by inject()
    val appLifecycleTrackerService: AnalyticsApplicationLifecycleTracker by inject()

    fun adFactory(initResponse: Init.SDKInitResponse): AdFactory {
        // The lazy delegate is read on the next line, so `initResponse` is passed as the
        // definition's parameter right away.
        val _adFactory: AdFactory by inject { parametersOf(initResponse) }
        return _adFactory
    }

    override fun getKoin(): Koin = MolocoSDKKoinContext.koin

    /**
     * Builds a new request object on every call instead of resolving one from Koin.
     */
    fun persistentHttpRequest(): PersistentHttpRequest = PersistentHttpRequest()

    companion object {
        lateinit var component: MolocoSDKComponent
        // Callers can check this first, because reading an unassigned `component` throws
        // `UninitializedPropertyAccessException`.
        val isSDKComponentInitialized get() = Companion::component.isInitialized
    }
}
