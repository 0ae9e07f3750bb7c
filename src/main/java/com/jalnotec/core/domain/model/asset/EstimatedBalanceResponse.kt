/*
 * Holds apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and an optional svcRspnList of
 * EstimatedBalanceResponseItem. Missing keys take these defaults, so apiErrYn is true and the list
 * is empty.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class EstimatedBalanceResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<EstimatedBalanceResponseItem>? = listOf(),
)
