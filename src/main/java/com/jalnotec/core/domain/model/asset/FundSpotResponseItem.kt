/*
 * Holds one service block of a fund spot reply: a transaction key, an error flag, a response code
 * and message, paging strings and an optional FundSpot list. Every field has a default, and both
 * Moshi and kotlinx.serialization can map it.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FundSpotResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<FundSpot>? = null
)
