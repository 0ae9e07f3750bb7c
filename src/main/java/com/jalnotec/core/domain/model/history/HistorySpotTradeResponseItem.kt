/*
 * One service result inside the reply list: keys, an error flag defaulting to true, code, message,
 * page size and next-page value kept as strings, and trade records that default to null rather
 * than an empty list.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class HistorySpotTradeResponseItem(
  @Json(name = "svcTranKey")
  val svcTranKey: String = "",
  @Json(name = "svcId")
  val svcId: String = "",
  @Json(name = "svcErrYn")
  val svcErrYn: Boolean = true,
  @Json(name = "svcRspnCd")
  val svcRspnCd: String = "",
  @Json(name = "svcRspnMsg")
  val svcRspnMsg: String = "",
  @Json(name = "svcRspnPageSize")
  val svcRspnPageSize: String = "",
  @Json(name = "svcNextPageSn")
  val svcNextPageSn: String = "",
  @Json(name = "svcRspnData")
  val svcRspnData: List<HistorySpotTrade>? = null,
)
