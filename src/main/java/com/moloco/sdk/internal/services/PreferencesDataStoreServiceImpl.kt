/*
 * Stores and reads single typed values in a Preferences DataStore under string key names. Each
 * getter maps the data flow to the value under a typed key built from the name and takes its first
 * emission, so it returns one snapshot and does not keep watching for changes. Every removal and
 * every write goes through edit, which applies the change to the store as one transaction. set
 * picks the typed key from the value's runtime class and passes the value to typeSet.
 */
package com.moloco.sdk.internal.services

import android.content.ContentValues.TAG
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import com.moloco.sdk.internal.MolocoLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * [DataStoreService] backed by a Preferences [DataStore].
 */
internal class PreferencesDataStoreServiceImpl(private val dataStore: DataStore<Preferences>) : DataStoreService {

    /**
     * Shared write path for set. The call suspends until edit has committed the change, so a read
     * made after it returns sees the new value.
     */
    private suspend fun <T> typeSet(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * Returns null when nothing is stored under the boolean key for this name. first() waits for
     * the store's current contents, then stops collecting.
     */
    override suspend fun getBoolean(key: String): Boolean? {
        return dataStore.data
            .map { preferences ->
                preferences[PreferencesKeys.booleanKey(key)]
            }
            .first()
    }

    override suspend fun getDouble(key: String): Double? {
        return dataStore.data
            .map { preferences ->
                preferences[PreferencesKeys.doubleKey(key)]
            }
            .first()
    }

    override suspend fun getFloat(key: String): Float? {
        return dataStore.data
            .map { preferences ->
                preferences[PreferencesKeys.floatKey(key)]
            }
            .first()
    }

    override suspend fun getInt(key: String): Int? {
        return dataStore.data
            .map { preferences ->
                preferences[PreferencesKeys.intKey(key)]
            }
            .first()
    }

    override suspend fun getLong(key: String): Long? {
        return dataStore.data
            .map { preferences ->
                preferences[PreferencesKeys.longKey(key)]
            }
            .first()
    }

    override suspend fun getString(key: String): String? {
        return dataStore.data
            .map { preferences ->
                preferences[PreferencesKeys.stringKey(key)]
            }
            .first()
    }

    /**
     * Each remove method only builds the typed key and removes it inside edit. Removing a name
     * that was never stored leaves the contents unchanged.
     */
    override suspend fun removeBoolean(key: String) {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.booleanKey(key))
        }
    }

    override suspend fun removeDouble(key: String) {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.doubleKey(key))
        }
    }

    override suspend fun removeFloat(key: String) {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.floatKey(key))
        }
    }

    override suspend fun removeInt(key: String) {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.intKey(key))
        }
    }

    override suspend fun removeLong(key: String) {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.longKey(key))
        }
    }

    override suspend fun removeString(key: String) {
        dataStore.edit { preferences ->
            preferences.remove(PreferencesKeys.stringKey(key))
        }
    }

    /**
     * A null value or any other type, such as a Short or a List, matches no branch. It is only
     * logged, and nothing is written or removed. For example, set("n", 5) takes the Int branch and
     * can be read back with getInt("n").
     */
    override suspend fun <T : Any> set(key: String, value: T?) {
        when (value) {
            is Boolean -> typeSet(PreferencesKeys.booleanKey(key), value)
            is Double -> typeSet(PreferencesKeys.doubleKey(key), value)
            is Float -> typeSet(PreferencesKeys.floatKey(key), value)
            is Int -> typeSet(PreferencesKeys.intKey(key), value)
            is Long -> typeSet(PreferencesKeys.longKey(key), value)
            is String -> typeSet(PreferencesKeys.stringKey(key), value)
            else ->
                MolocoLogger.warn(TAG, "Unexpected value type: $value for key: $key")
        }
    }
}
