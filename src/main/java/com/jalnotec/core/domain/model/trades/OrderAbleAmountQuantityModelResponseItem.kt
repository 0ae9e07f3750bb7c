/*
 * Models one service response envelope with a key, id, error flag, code, message, paging strings
 * and an optional list of OrderAbleAmountQuantityModel rows.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so missing JSON keys still build an object, and svcErrYn defaults to
 * true.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class OrderAbleAmountQuantityModelResponseItem constructor(
    @Json(name = "svcTranKey")
    val svcTranKey: String = "",
    @Json(name = "svcId")
    val svcId: String = "",
    @Json(name = "svcErrYn")
    val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd")
    val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg")
    val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize")
    val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn")
    val svcNextPageSn: String = "",
    @Json(name = "svcRspnData")
    val svcRspnData: List<OrderAbleAmountQuantityModel>? = null,
)
