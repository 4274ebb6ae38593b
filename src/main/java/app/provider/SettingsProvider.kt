package app.provider

import kotlin.time.Duration

/**
 * Interface that represents provider for fetching config
 */
internal interface SettingsProvider {
    /**
     * Fetches the settings of this provider
     */
    suspend fun fetchSettings()

    /**
     * Get the configured sampling rate
     */
    fun getSamplingRate(): Double?

    /**
     * Get the configured enabled flag
     */
    fun getEnabled(): Boolean?

    /**
     * Get the configured session restart timeout
     */
    fun getSessionRestartTimeout(): Duration?
}
