package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any of the keys may be missing from the JSON and decoding still
 * succeeds.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class SpotDetailBalance(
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
    val F07: String = ""
)
