/*
 * Holds an API response envelope: a transaction key, an error flag defaulting to true, a response
 * code and message, and a list of UserResponseItem, each with a default.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserModelResponse(
  @Json(name = "apiTranKey")
  val apiTranKey: String = "",
  @Json(name = "apiErrYn")
  val apiErrYn: Boolean = true,
  @Json(name = "apiRspnCd")
  val apiRspnCd: String = "",
  @Json(name = "apiRspnMsg")
  val apiRspnMsg: String = "",
  @Json(name = "svcRspnList")
  val svcRspnList: List<UserResponseItem> = emptyList()
)
