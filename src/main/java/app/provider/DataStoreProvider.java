/*
 * Implements Factory by pulling a preferences DataStore from the injected Provider on every get()
 * call and wrapping it in a new PreferencesStore, so each call returns its own wrapper even when
 * the Provider returns the same store.
 */
package app.provider;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.inject.Factory;

import javax.inject.Provider;

public final class DataStoreProvider implements Factory {
    public final Provider<DataStore<Preferences>> dataStoreSource;

    public DataStoreProvider(Provider<DataStore<Preferences>> provider) {
        this.dataStoreSource = provider;
    }

    @Override
    public final Object get() {
        Object obj = this.dataStoreSource.get();
        return new PreferencesStore((DataStore) obj);
    }
}
