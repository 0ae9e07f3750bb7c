/*
 * Wraps an API reply: a transaction key, an error flag, a response code and message, and an
 * optional list of result items. A missing apiErrYn defaults to true, and a missing list defaults
 * to empty.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OrderAbleAmountQuantityModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<OrderAbleAmountQuantityModelResponseItem>? = emptyList(),
)
