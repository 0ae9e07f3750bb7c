/*
 * Envelope for a market response that both Moshi and kotlinx.serialization can map. It holds
 * top-level status fields and a nullable list of per-service items, and each field falls back to
 * its default when the key is absent.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DefaultMarketModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "-1",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = false,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "-1",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "-1",
    @Json(name = "svcRspnList") val svcRspnList: List<DefaultMarketModelResponseItem>? = emptyList(),
)
