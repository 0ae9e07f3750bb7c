package com.jalnotec.core.domain.error

import com.jalnotec.core.data.repositories.RepositoryException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps a failure from the network layer onto ExceptionModel. Other exceptions come back as they
 * are, and a throwable that is no Exception is wrapped in ExceptionModel.Unknown.
 */
fun Throwable.toException(): Exception = when (this) {
    is ExceptionModel -> this
    is UnknownHostException -> ExceptionModel.Connection.UnknownHost
    is SocketTimeoutException -> ExceptionModel.Connection.Timeout
    is JsonDataException, is JsonEncodingException -> ExceptionModel.DataException.ParseException(this)
    is IOException -> ExceptionModel.Connection.IOError
    is HttpException -> when (code()) {
        400 -> ExceptionModel.Http.BadRequest
        401 -> ExceptionModel.Http.Unauthorized
        403 -> ExceptionModel.Http.Forbidden
        404 -> ExceptionModel.Http.NotFound
        405 -> ExceptionModel.Http.MethodNotAllowed
        500 -> ExceptionModel.Http.ServerException
        // The message keeps the status, e.g. "HTTP 502 Bad Gateway".
        else -> ExceptionModel.Http.Custom(code(), message, response()?.errorBody()?.string())
    }
    is RepositoryException -> ExceptionModel.Http.Custom(code, msg, errorBody)
    is Exception -> this
    else -> ExceptionModel.Unknown(this)
}
