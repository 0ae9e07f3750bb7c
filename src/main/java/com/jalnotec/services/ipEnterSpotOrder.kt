/*
 * Carries ten string fields, serialized under the keys F01 to F10 by both Moshi and
 * kotlinx.serialization.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * Each field defaults to "-1", so callers can set only the fields they need.
 */
@Serializable
data class ipEnterSpotOrder(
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
    @Json(name = "F07")
    val F07: String = "-1",
    @Json(name = "F08")
    val F08: String = "-1",
    @Json(name = "F09")
    val F09: String = "-1",
    @Json(name = "F10")
    val F10: String = "-1"
)
