/*
 * Edits one preference entry as a suspendable callback over mutable preferences, then hands the
 * result to the settings cache.
 */
package app.provider

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Stores [value] under [key], or removes [key] when [value] is null,
 * then passes the edited preferences on to [SettingsCache].
 */
internal class UpdateConfigValueAction(
    private val value: Any?,
    private val key: Preferences.Key<Any>,
    private val settingsCache: SettingsCache,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // Copied to a local so the null check smart-casts it to non-null for set.
        val value = this.value
        if (value != null) {
            preferences.set(key, value)
        } else {
            preferences.remove(key)
        }

        // Runs for removals as well as writes.
        SettingsCache.writePreferences(settingsCache, preferences)
    }
}
