/*
 * Holds eighteen string values that Moshi reads and writes under the JSON names F01 to F18. Moshi
 * gets a generated adapter, and kotlinx.serialization can also serialize the class. Every property
 * defaults to an empty string, so a key missing from the input yields "" instead of failing.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OpenOrderFuturesModel(
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = "",
    @Json(name = "F03")
    val f03: String = "",
    @Json(name = "F04")
    val f04: String = "",
    @Json(name = "F05")
    val f05: String = "",
    @Json(name = "F06")
    val f06: String = "",
    @Json(name = "F07")
    val f07: String = "",
    @Json(name = "F08")
    val f08: String = "",
    @Json(name = "F09")
    val f09: String = "",
    @Json(name = "F10")
    val f10: String = "",
    @Json(name = "F11")
    val f11: String = "",
    @Json(name = "F12")
    val f12: String = "",
    @Json(name = "F13")
    val f13: String = "",
    @Json(name = "F14")
    val f14: String = "",
    @Json(name = "F15")
    val f15: String = "",
    @Json(name = "F16")
    val f16: String = "",
    @Json(name = "F17")
    val f17: String = "",
    @Json(name = "F18")
    val f18: String = ""
)
