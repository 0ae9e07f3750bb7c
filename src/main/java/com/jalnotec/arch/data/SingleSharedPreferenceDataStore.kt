/*
 * Stores a single value of T as a JSON string under one DataStore preferences key, encoding and
 * decoding with the given serializer. add writes the value, get reads it back, and clear blanks it
 * so get returns null.
 */
package com.jalnotec.arch.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

abstract class SingleSharedPreferenceDataStore<T>(
    private val dataStore: DataStore<Preferences>,
    private val serializer: KSerializer<T>
) : SingleDataSource<T> {

    /**
     * The key comes from the runtime subclass's simple name, so each concrete subclass uses its
     * own entry.
     */
    private val key: Preferences.Key<String> = stringPreferencesKey(javaClass.simpleName)

    override suspend fun get(): T? {
        return try {
            // Reads only the current snapshot and ignores later updates.
            val jsonItem = dataStore.data
                .map { preferences ->
                    preferences[key] ?: ""
                }.first()
            Json.decodeFromString(serializer, jsonItem)

        } catch (exception: SerializationException) {
            // Missing or cleared entries decode from an empty string and end here.
            null
        }
    }

    override suspend fun add(item: T) {
        try {
            val jsonItem = Json.encodeToString(serializer, item)
            dataStore.edit { preferences ->
                preferences[key] = jsonItem
            }
        } catch (exception: SerializationException) {
            // Encoding failures are only logged, and the stored value stays as it was.
            Timber.e(exception)
        }

    }

    /**
     * Writes an empty string instead of removing the key.
     */
    override suspend fun clear() {
        dataStore.edit { preferences ->
            preferences[key] = ""
        }
    }
}
