/*
 * Carries apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and svcRspnList. apiErrYn defaults to true,
 * and svcRspnList is a nullable list of FundSpotResponseItem that defaults to empty rather than
 * null.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FundSpotResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<FundSpotResponseItem>? = emptyList()
)
