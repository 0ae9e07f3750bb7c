/*
 * Holds one error state for display: a code, a private message and a VexkErrorType, plus an
 * observable Compose flag. Callers feed it an API code and message through set, or an exception
 * through setException or by assigning exception. reset clears the state back to NONE, and
 * errorMessage is the only way to read the text.
 */
package com.jalnotec.core.domain.error

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.IOError
import java.io.IOException
import java.util.Locale

/**
 * API 에러 코드와 메시지로 에러 상태를 관리한다.
 *
 * - 코드가 "20029" 이거나 "ww" 를 포함하면 다시 로그인하여야 함.
 * - 그 외 코드는 일반 에러로 처리
 */
class VexkError() {

  constructor(errorState: Boolean, errorType: VexkErrorType, errorCode: String, errorMsg: String) : this() {
    code = errorCode
    message = errorMsg
    type = errorType
    isError.value = errorState
  }

  /**
   * Compose state, so readers recompose when set, setException or reset flips it.
   */
  val isError = mutableStateOf(false)
  var code = ""
  private var message = ""
  var type = VexkErrorType.NONE

  /**
   * Renamed on the JVM because the isError property's getter already compiles to isError().
   */
  @JvmName("isErrorState")
  fun isError(): MutableState<Boolean> = isError

  /**
   * Assigning an exception reports it through setException.
   */
  var exception: Exception? = null
    /**
     * Renamed because the default setter would clash with setException(Exception) on the JVM.
     * Assigning null stores it without touching the error state.
     */
    @JvmName("reportException") set(value) {
      field = value
      value?.let { setException(it) }
    }

  fun reset() {
    isError.value = false
    code = ""
    message = ""
    type = VexkErrorType.NONE
  }

  fun set(apiResponse: String?, errorMsg: String?) {
    val code = apiResponse
    val msg = errorMsg
    // A missing, empty or literal "null" message clears the error, whatever the code is.
    if (msg == null) {
      reset()
      return
    }
    if (msg == "" || msg == "null") {
      reset()
      return
    }
    // Example: ("AWW12", "expired") lowercases to "aww12", which contains "ww", so it becomes
    // NEED_LOGIN. ("40010", "bad") becomes COMMON. A null code records 999999 with fixed text.
    when (code) {
      null -> {
        this.code = "999999"
        message = "unknown error"
        type = VexkErrorType.COMMON
        isError.value = true
      }
      "", "00000", "00001", "00003", "00004" -> {
        reset()
      }
      "20029" -> {
        this.code = code
        message = msg
        type = VexkErrorType.NEED_LOGIN
        isError.value = true
      }
      else -> {
        if (code.lowercase(Locale.ROOT).contains("ww")) {
          this.code = code
          message = msg
          type = VexkErrorType.NEED_LOGIN
          isError.value = true
        } else {
          this.code = code
          message = msg
          type = VexkErrorType.COMMON
          isError.value = true
        }
      }
    }
  }

  /**
   * Picks a message prefix from the converted model's type. Every branch that records a message
   * ends with code 999999 and NEED_LOGIN, while a model with no usable message resets instead.
   */
  fun setException(exception: Exception) {
    val model = exception.toException()
    when (model) {
      is ExceptionModel.Connection -> {
        message = "Connection - ${model.message}"
      }
      is ExceptionModel.Connection.IOError -> {
        message = "Connection.IO - ${model.message}"
      }
      is IOError -> {
        message = "IO Error - ${model.message}"
      }
      is IOException -> {
        message = "IO Exception - ${model.message}"
      }
      is RuntimeException -> {
        message = "RunTime - ${model.message}"
      }
      is ClassCastException -> {
        message = "CastException - ${model.message}"
      }
      is TypeNotPresentException -> {
        message = "TypeException - ${model.message}"
      }
      is UnsupportedOperationException -> {
        message = "UnsupportedOperationException - ${model.message}"
      }
      is UnknownError -> {
        message = "UnknownError - ${model.message}"
      }
      else -> {
        if (model.message?.isNotEmpty() == true && model.message.toString() != "null") {
          message = "UnknownError - ${model.message}"
        } else {
          reset()
          return
        }
      }
    }
    code = "999999"
    type = VexkErrorType.NEED_LOGIN
    isError.value = true
  }

  fun errorMessage(): String = message
}
