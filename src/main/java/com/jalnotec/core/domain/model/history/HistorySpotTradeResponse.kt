/*
 * Wraps one API reply: a transaction key, an error flag that defaults to true, a code, a message
 * and an optional list of service items, each with a default for absent keys.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class HistorySpotTradeResponse(
  @Json(name = "apiTranKey")
  val apiTranKey: String = "",
  @Json(name = "apiErrYn")
  val apiErrYn: Boolean = true,
  @Json(name = "apiRspnCd")
  val apiRspnCd: String = "",
  @Json(name = "apiRspnMsg")
  val apiRspnMsg: String = "",
  @Json(name = "svcRspnList")
  val svcRspnList: List<HistorySpotTradeResponseItem>? = emptyList(),
)
