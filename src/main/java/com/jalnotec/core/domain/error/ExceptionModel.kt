/*
 * Sealed hierarchy sorting failures into connection, HTTP, data, Firebase OTP and unknown errors,
 * so a `when` over it can cover every case. Fixed cases are singleton objects. The data classes
 * carry a status code, message and error body, a wrapped throwable, or an error cause.
 */
package com.jalnotec.core.domain.error

sealed class ExceptionModel : Exception() {
  sealed class Connection : ExceptionModel() {
    object UnknownHost : Connection()

    object Timeout : Connection()

    object IOError : Connection()
  }

  sealed class Http : ExceptionModel() {
    object BadRequest : Http()

    object Forbidden : Http()

    object NotFound : Http()

    object Unauthorized : Http()

    object MethodNotAllowed : Http()

    object ServerException : Http()

    /**
     * Only case that overrides message. The no-argument Exception constructor leaves every other
     * case's message null.
     */
    data class Custom(
      val code: Int?,
      override val message: String?,
      val errorBody: String?
    )
      : Http()
  }

  sealed class DataException: ExceptionModel() {
    object NoData : DataException()

    data class ParseException(val throwable: Throwable) : DataException()
  }

  data class Unknown(val throwable: Throwable) : ExceptionModel()

  sealed class FirebaseAuthException : ExceptionModel() {
    data class SendOtpException(val errorCause: String) : FirebaseAuthException()
    data class VerifyOtpException(val errorCause: String) : FirebaseAuthException()
    data class OtpExpireException(val errorCause: String) : FirebaseAuthException()
    data class InvalidOtpException(val errorCause: String) : FirebaseAuthException()
  }
}
