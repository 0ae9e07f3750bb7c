/*
 * Holds an API reply envelope with a transaction key, error flag, response code, message and
 * optional item list; every property has a default, so missing keys fall back to those values.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class MarketTradeInfoResponse(
    @Json(name = "apiTranKey")
    val apiTranKey: String = "-1",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "-1",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "-1",
    @Json(name = "svcRspnList")
    val svcRspnList: List<MarketTradeInfoResponseItem>? = listOf(),
)
