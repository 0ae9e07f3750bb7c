/*
 * Wraps a take-profit/stop-loss API reply: a transaction key, error flag, response code, message
 * and an optional item list. All of these have defaults, so any key may be missing from the input.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FuturesTpSlModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<FuturesTpSlModelResponseItem>? = emptyList())
