/*
 * Holds an order book reply: a transaction key, an error flag, a response code and message, and an
 * optional item list. Every field has a default, and apiErrYn defaults to true, so a reply without
 * that flag reads as an error.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OrderBookModelResponse(
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",
    @Json(name = "svcRspnList")
    val svcRspnList: List<OrderBookResponseItem>? = emptyList()
)
