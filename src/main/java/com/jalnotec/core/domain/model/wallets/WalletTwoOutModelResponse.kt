/*
 * Carries a response envelope whose defaults make absent JSON keys yield empty strings, apiErrYn
 * true and an empty WalletTwoOutModelResponseItem list.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class WalletTwoOutModelResponse(
  @Json(name = "apiTranKey") val apiTranKey: String = "",
  @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
  @Json(name = "apiRspnCd") val apiRspnCd: String = "",
  @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
  @Json(name = "svcRspnList") val svcRspnList: List<WalletTwoOutModelResponseItem> = emptyList()
)
