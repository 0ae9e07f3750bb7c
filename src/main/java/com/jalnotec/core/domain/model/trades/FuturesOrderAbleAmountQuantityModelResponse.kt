/*
 * Outer envelope of the reply, readable by both Moshi and kotlinx.serialization. The api fields
 * carry the call-level status, and svcRspnList holds the per-service entries, defaulting to an
 * empty list when absent.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FuturesOrderAbleAmountQuantityModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<FuturesOrderAbleAmountQuantityModelResponseItem>? = listOf()
)
