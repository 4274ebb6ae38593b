/*
 * Combines two settings providers, preferring the local override over the remote one, with a
 * default when neither has a usable value.
 */
package app.provider

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves to configuration given a set of providers.
 * Configuration settings are resolved using the priority
 * dictated by the order in which the config providers are supplied and injected.
 *
 * @param localOverrideSettings checked first
 * @param remoteSettings used when the local override has no valid value
 */
@Singleton
internal class SettingsResolver @Inject constructor(
    val localOverrideSettings: SettingsProvider,
    val remoteSettings: SettingsProvider,
) {
    /**
     * get the sampling rate between 0 and 1
     */
    fun getSessionSamplingRate(): Double {
        // The range is inclusive and NaN fails it. For example, local 1.5 and remote 0.2 give 0.2,
        // and both null give 1.0.
        return localOverrideSettings.getSamplingRate()
            ?.takeIf { it in 0.0..1.0 }
            ?: remoteSettings.getSamplingRate()
                ?.takeIf { it in 0.0..1.0 }
            ?: 1.0
    }

    /**
     * Fetches the local override settings, then the remote settings.
     */
    suspend fun refreshSettings() {
        // The remote fetch starts only after the local one returns, and it is skipped if the local
        // fetch throws.
        localOverrideSettings.fetchSettings()
        remoteSettings.fetchSettings()
    }
}
