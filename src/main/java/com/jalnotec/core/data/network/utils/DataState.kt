package com.jalnotec.core.data.network.utils

import com.jalnotec.core.domain.error.VexkError

/**
 * State of one repository call. Not sealed: collectors handle only the states they need.
 * Exception is an Error, so a branch on Error covers both.
 */
abstract class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()

    open class Error(val exception: kotlin.Exception) : DataState<Nothing>() {
        // The error as VexkError.setException reads it (code "999999").
        private val vexkError by lazy { VexkError().apply { setException(this@Error.exception) } }
        val errorState get() = vexkError.isError.value
        val errorType get() = vexkError.type
        val errorCode get() = vexkError.code
        val errorMsg get() = vexkError.errorMessage()

        // As the history collectors report a failed call: code "999990" and the exception's text.
        val code get() = "999990"
        val message get() = exception.message.toString()
    }

    class Exception(exception: kotlin.Exception) : Error(exception)

    object Loading : DataState<Nothing>()
}
