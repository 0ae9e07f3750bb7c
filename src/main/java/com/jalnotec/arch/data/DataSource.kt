package com.jalnotec.arch.data

/**
 * Generic interface that represents a data source providing a set of items.
 *
 * @param T the type of the item
 */
interface DataSource<T> {

    suspend fun add(item: T)

    /**
     * In SharedPreferenceDataStore this replaces all stored items instead of appending to them.
     */
    suspend fun addAll(items: List<T>)

    suspend fun clear()

    suspend fun getAll(): List<T>

}
