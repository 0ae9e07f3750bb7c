/*
 * One service result inside the reply envelope, with its own error flag, code and message, paging
 * values kept as strings, and the HistorySpotOrder records. Strings default to empty, the flag
 * defaults to true and the data defaults to null.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class HistorySpotOrderResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<HistorySpotOrder>? = null,
)
