package com.jalnotec.arch.data

/**
 * Generic interface that represents a data source providing a single item.
 *
 * @param T the type of the item
 */
interface SingleDataSource<T> {

    suspend fun add(item: T)

    suspend fun clear()

    /**
     * What this returns after clear is left to each implementation.
     */
    suspend fun get(): T?

}
