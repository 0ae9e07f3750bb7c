/*
 * Top-level response holding a transaction key, the apiErrYn flag, a response code and message,
 * and a list of SellAbleQuantityResponseItem entries.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * An absent apiErrYn defaults to true, and an absent svcRspnList defaults to an empty list, though
 * it may still be null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class SellAbleQuantityResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "", // String
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "", // String
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "", // String
    @Json(name = "svcRspnList") val svcRspnList: List<SellAbleQuantityResponseItem>? = emptyList() // List
)
