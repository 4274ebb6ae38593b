/*
 * Registers the initialization components as Koin singletons that are built only on first request:
 * an ad factory, an init tracking client, an init API client with its config endpoint and timeout,
 * and an init service.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.AdFactory
import com.moloco.sdk.internal.AdFactoryImpl
import com.moloco.sdk.internal.applicationPackageName
import com.moloco.sdk.internal.services.init.InitApi
import com.moloco.sdk.internal.services.init.InitApiImpl
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitServiceImpl
import com.moloco.sdk.internal.services.init.InitTrackingApi
import com.moloco.sdk.internal.services.init.InitTrackingApiImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.HttpClient
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import xq.c

val InitModule = module(createdAtStart = false) {
    // singleOf fills AdFactoryImpl's constructor through Koin, and bind serves that same instance
    // for AdFactory.
    singleOf(::AdFactoryImpl) { bind<AdFactory>() }

    single<InitTrackingApi> { InitTrackingApiImpl("https://noti-{{region}}.adsvendor.example/sdk/init", applicationPackageName(), c.a()) }

    // The info services come from other container definitions, and this singleton builds its own
    // HttpClient once.
    single<InitApi> {
        InitApiImpl(
            deviceInfoService = get(),
            appInfoService = get(),
            userTrackerService = get(),
            sdkVersion = "1.6.0",
            configBaseUrl = "https://sdkapi.dsp-api.example/sdkapiserver/v1",
            configTimeout = 5000L,
            httpClient = HttpClient(),
        )
    }

    // Koin resolves InitServiceImpl's constructor arguments from the container when it is first
    // requested.
    singleOf(::InitServiceImpl) { bind<InitService>() }
}
