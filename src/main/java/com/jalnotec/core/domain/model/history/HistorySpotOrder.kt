package com.jalnotec.core.domain.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so a record missing any key still builds. Each JSON
 * key matches its property name exactly, for both Moshi and kotlinx serialization.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class HistorySpotOrder(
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

    )
