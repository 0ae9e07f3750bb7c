/*
 * Models the top-level reply envelope under the same JSON keys for both kotlinx.serialization and
 * Moshi; a missing key falls back to its default: an empty string, an error flag of true, or an
 * empty item list.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderFuturesResponse(
    @SerialName("apiTranKey") @Json(name = "apiTranKey") val apiTranKey: String = "",
    @SerialName("apiErrYn") @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @SerialName("apiRspnCd") @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @SerialName("apiRspnMsg") @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @SerialName("svcRspnList") @Json(name = "svcRspnList") val svcRspnList: List<OpenOrderFuturesResponseItem>? = listOf(),
)
