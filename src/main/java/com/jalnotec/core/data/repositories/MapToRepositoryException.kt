/*
 * Turns a Retrofit response into a RepositoryException holding its status code, error body text
 * and message.
 */
@file:JvmName("RepositoryExceptionKt")

package com.jalnotec.core.data.repositories

import retrofit2.Response

fun <T> Response<T>.mapToRepositoryException() = RepositoryException(
    code = code(),
    errorBody = errorBody()?.string(),
    msg = message()
)
