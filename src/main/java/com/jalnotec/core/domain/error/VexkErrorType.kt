/*
 * Kinds of error state: none, general, or needing a new login.
 */
package com.jalnotec.core.domain.error

enum class VexkErrorType {
  NONE, COMMON, NEED_LOGIN
}
