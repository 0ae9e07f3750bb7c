/*
 * Holds the outer response envelope: a key, an error flag, a code and a message, plus a list of
 * per-service items that is empty unless the payload supplies one.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an absent apiErrYn reads as true.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class FuturesPositionsModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<FuturesPositionsModelResponseItem>? = emptyList()
)
