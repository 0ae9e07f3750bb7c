/*
 * Holds a service response envelope. Absent keys take the defaults below: "-1" for the strings,
 * true for apiErrYn and an empty svcRspnList, which is also nullable.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class MarketModelsResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "-1",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "-1",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "-1",
    @Json(name = "svcRspnList") val svcRspnList: List<MarketsResponseItem>? = emptyList()
)
