/*
 * Supplies PreferenceDataStore objects to Dagger, wrapping an androidx DataStore of Preferences
 * taken from the held provider; each get() constructs a new PreferenceDataStore, so whether
 * instances share one underlying DataStore depends on what the provider returns.
 */
package com.jalnotec.core.data.storage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDataStore_Factory implements Factory<PreferenceDataStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PreferenceDataStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreferenceDataStore get() {
    // The DataStore is resolved on each call, not captured when the factory is built.
    return newInstance(dataStoreProvider.get());
  }

  public static PreferenceDataStore_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PreferenceDataStore_Factory(dataStoreProvider);
  }

  public static PreferenceDataStore newInstance(DataStore<Preferences> dataStore) {
    return new PreferenceDataStore(dataStore);
  }
}
