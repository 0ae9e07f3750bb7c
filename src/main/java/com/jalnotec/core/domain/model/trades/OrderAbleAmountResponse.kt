/*
 * Holds the top-level order-able amount response, and Moshi and kotlinx.serialization both read
 * it. Absent fields fall back to empty strings, apiErrYn true and an empty svcRspnList.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OrderAbleAmountResponse(
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",
    @Json(name = "svcRspnList")
    val svcRspnList: List<OrderAbleAmountResponseItem>? = listOf()
)
