package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

/**
 * REST TickInfo Result
 */
@Serializable
@JsonClass(generateAdapter = true)
data class TradeTickModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<TradeTickModelResponseItem>? = listOf()
)
