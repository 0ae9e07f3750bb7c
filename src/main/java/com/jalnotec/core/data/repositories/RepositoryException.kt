/*
 * Unchecked exception holding a failed call's status code, optional error body and message.
 */
package com.jalnotec.core.data.repositories

data class RepositoryException(
    val code: Int,
    val errorBody: String?,
    val msg: String
) : RuntimeException(msg)
