package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * MarketTradeInfo - trade info fields F01..F13 from the API; a missing field defaults to "-1".
*/
@Serializable
@JsonClass(generateAdapter = true)
data class MarketTradeInfo(

    @Json(name = "F01")
    val f01: String = "-1",

    @Json(name = "F02")
    val f02: String = "-1",

    @Json(name = "F03")
    val f03: String = "-1",

    @Json(name = "F04")
    val f04: String = "-1",

    @Json(name = "F05")
    val f05: String = "-1",

    @Json(name = "F06")
    val f06: String = "-1",

    @Json(name = "F07")
    val f07: String = "-1",

    @Json(name = "F08")
    val f08: String = "-1",

    @Json(name = "F09")
    val f09: String = "-1",

    @Json(name = "F10")
    val f10: String = "-1",

    @Json(name = "F11")
    val f11: String = "-1",

    @Json(name = "F12")
    val f12: String = "-1",

    @Json(name = "F13")
    val f13: String = "-1"
)
