/*
 * Response envelope read by both Moshi and kotlinx serialization, holding a key, an error flag, a
 * code, a message and a nullable list of service items. Every field has a default, and a missing
 * error flag reads as true.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class CancelSpotOrderModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<CancelSpotOrderModelResponseItem>? = emptyList(),
)
