/*
 * Declares a Koin module that lets callers resolve the custom user event interfaces from the
 * container; since createdAtStart is false, none of its instances are built when the module loads.
 */
@file:JvmName("MolocoXenossModuleKt")

package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.events.CustomUserEventBuilderServiceImpl
import com.moloco.sdk.internal.services.events.CustomUserEventConfigServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventConfigService
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Binds the custom user event services to their implementations.
val MolocoXenossModule = module(createdAtStart = false) {
    // factoryOf builds a new builder service on every injection and resolves its constructor
    // arguments from Koin.
    factoryOf(::CustomUserEventBuilderServiceImpl) { bind<CustomUserEventBuilderService>() }
    // singleOf keeps one config service instance per Koin container, shared by every consumer.
    singleOf(::CustomUserEventConfigServiceImpl) { bind<CustomUserEventConfigService>() }
}
