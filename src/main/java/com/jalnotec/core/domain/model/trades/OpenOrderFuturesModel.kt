package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OpenOrderFuturesModel(
    @Json(name = "F01")
    val F01: String = "",
    @Json(name = "F02")
    val F02: String = "",
    @Json(name = "F03")
    val F03: String = "",
    @Json(name = "F04")
    val F04: String = "",
    @Json(name = "F05")
    val F05: String = "",
    @Json(name = "F06")
    val F06: String = "",
    @Json(name = "F07")
    val F07: String = "",
    @Json(name = "F08")
    val F08: String = "",
    @Json(name = "F09")
    val F09: String = "",
    @Json(name = "F10")
    val F10: String = "",
    @Json(name = "F11")
    val F11: String = "",
    @Json(name = "F12")
    val F12: String = "",
    @Json(name = "F13")
    val F13: String = "",
    @Json(name = "F14")
    val F14: String = "",
    @Json(name = "F15")
    val F15: String = "",
    @Json(name = "F16")
    val F16: String = "",
    @Json(name = "F17")
    val F17: String = "",
    @Json(name = "F18")
    val F18: String = ""
)
