/*
 * Registers Koin definitions for the SDK's services. The Android services module maps each service
 * interface to its implementation as a factory, so every injection builds a new instance and Koin
 * resolves its constructor arguments. The storage module provides one shared preferences-backed
 * DataStoreService, and it needs androidContext to be set when Koin starts.
 */
package com.moloco.sdk.koin.modules

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.moloco.sdk.internal.services.AdDataService
import com.moloco.sdk.internal.services.AdDataServiceImpl
import com.moloco.sdk.internal.services.AndroidDeviceInfoService
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AppInfoServiceImpl
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.AudioServiceImpl
import com.moloco.sdk.internal.services.DataStoreService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.NetworkInfoServiceImpl
import com.moloco.sdk.internal.services.PreferencesDataStoreServiceImpl
import com.moloco.sdk.internal.services.ScreenInfoService
import com.moloco.sdk.internal.services.ScreenInfoServiceImpl
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.TimeProviderServiceImpl
import com.moloco.sdk.internal.services.proto.ProtoEncoderService
import com.moloco.sdk.internal.services.proto.ProtoEncoderServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin module for android sdk services.
 */
val AndroidServicesModule: Module = module {
    // factoryOf resolves each constructor parameter from Koin when the instance is created, and
    // bind lets callers inject it by its interface type rather than the implementation class.
    factoryOf(::AppInfoServiceImpl) { bind<AppInfoService>() }
    factoryOf(::NetworkInfoServiceImpl) { bind<NetworkInfoService>() }
    factoryOf(::AndroidDeviceInfoService) { bind<DeviceInfoService>() }
    factoryOf(::ScreenInfoServiceImpl) { bind<ScreenInfoService>() }
    factoryOf(::TimeProviderServiceImpl) { bind<TimeProviderService>() }
    factoryOf(::ProtoEncoderServiceImpl) { bind<ProtoEncoderService>() }
    factoryOf(::AdDataServiceImpl) { bind<AdDataService>() }
    factoryOf(::AudioServiceImpl) { bind<AudioService>() }
}

/**
 * Koin module for storage services.
 */
val StorageModule: Module = module {
    // Declared as single so that only one DataStore is active for the preferences file, which the
    // DataStore library requires within a process.
    single<DataStoreService> {
        // produceFile runs lazily on first access. androidContext() throws if no Android context
        // was registered with Koin.
        val dataStore = PreferenceDataStoreFactory.create(
            produceFile = { androidContext().preferencesDataStoreFile(MOLOCO_SDK_PREFERENCES_NAME) }
        )
        PreferencesDataStoreServiceImpl(dataStore = dataStore)
    }
}

/**
 * Renaming this file would leave preferences stored under the old name unread.
 */
private const val MOLOCO_SDK_PREFERENCES_NAME = "moloco_sdk_preferences"
