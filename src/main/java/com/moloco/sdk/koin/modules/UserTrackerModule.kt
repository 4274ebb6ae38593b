/*
 * Registers the user-tracker components with Koin so that each interface resolves to its
 * implementation, with constructor arguments filled in from the container.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.usertracker.UUIDUserIdentifierGenerator
import com.moloco.sdk.internal.services.usertracker.UserIdentifierRepository
import com.moloco.sdk.internal.services.usertracker.UserIdentifierRepositoryImpl
import com.moloco.sdk.internal.services.usertracker.UserTrackerIdentifierGenerator
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

public val UserTrackerModule: Module =
    module {
        // Single: the container creates one repository instance on first request and shares it,
        // resolvable as UserIdentifierRepository.
        singleOf(::UserIdentifierRepositoryImpl) {
            bind<UserIdentifierRepository>()
        }

        // Factory: every request builds a fresh generator, so generator instances are not shared
        // between callers.
        factoryOf(::UUIDUserIdentifierGenerator) {
            bind<UserTrackerIdentifierGenerator>()
        }

        // Also a single, so every caller of UserTrackerService gets the same instance.
        singleOf(::UserTrackerServiceImpl) {
            bind<UserTrackerService>()
        }
    }
