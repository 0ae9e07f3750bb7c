/*
 * Carries eight required string fields keyed F01 to F08 for both Moshi and kotlinx serialization.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the eight keys is missing or null.
 */
@Serializable
data class ipSetPushKey (
    @Json(name = "F01")
    val F01: String,
    @Json(name = "F02")
    val F02: String,
    @Json(name = "F03")
    val F03: String,
    @Json(name = "F04")
    val F04: String,
    @Json(name = "F05")
    val F05: String,
    @Json(name = "F06")
    val F06: String,
    @Json(name = "F07")
    val F07: String,
    @Json(name = "F08")
    val F08: String
)
