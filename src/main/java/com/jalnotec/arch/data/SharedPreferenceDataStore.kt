package com.jalnotec.arch.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Data source that uses [DataStore] to store and retrieve items.
 *
 * Note that the items are stored as a JSON list under a preferences key
 * named after the simple name of the derived class.
 *
 * @param T the type of the item
 * @property dataStore a [DataStore] instance to be used to manage the preferences
 * @property serializer a serializer for [T] to allow storing [T] in the key-value pair
 *  of the preferences
 */
abstract class SharedPreferenceDataStore<T>(
    private val dataStore: DataStore<Preferences>,
    private val serializer: KSerializer<T>
) : DataSource<T> {
    /**
     * The key is the runtime subclass's simple name, so renaming the subclass leaves its stored
     * data under the old key.
     */
    private val key = stringPreferencesKey(this::class.java.simpleName)

    override suspend fun add(item: T) {
        // Reads the whole list and writes it all back inside a single edit, so that concurrent
        // adds are applied one after another.
        dataStore.edit { prefs ->
            val list = try {
                Json.decodeFromString(ListSerializer(serializer), prefs[key].orEmpty())
            } catch (e: SerializationException) {
                emptyList()
            }.toMutableList().apply { add(item) }
            prefs[key] = Json.encodeToString(ListSerializer(serializer), list)
        }
    }

    override suspend fun addAll(items: List<T>) {
        // Stores the full list as a single JSON array string.
        val json = Json.encodeToString(ListSerializer(serializer), items)
        dataStore.edit { it[key] = json }
    }

    override suspend fun clear() {
        dataStore.edit { it[key] = "" }
    }

    override suspend fun getAll(): List<T> {
        return try {
            // A missing key reads as empty text, as does a cleared one. Such text fails to decode,
            // so the catch returns an empty list.
            val data = dataStore.data.map { it[key].orEmpty() }.first()
            Json.decodeFromString(ListSerializer(serializer), data)
        } catch (e: SerializationException) {
            emptyList()
        }
    }
}
