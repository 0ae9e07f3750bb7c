package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * 取消订单
 */
@Serializable
data class ipCancelSpotOrder(
    @Json(name = "F01")
    val F01: String = "-1",
    @Json(name = "F02")
    val F02: String = "-1",
    @Json(name = "F03")
    val F03: String = "-1",
    @Json(name = "F04")
    val F04: String = "-1",
    @Json(name = "F05")
    val F05: String = "-1",
    @Json(name = "F06")
    val F06: String = "-1",

)
