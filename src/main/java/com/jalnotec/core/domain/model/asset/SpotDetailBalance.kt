/*
 * Seven string properties bound to JSON keys F01 through F07 for Moshi, each with a default so
 * that absent keys do not fail decoding. The @Json names apply only to Moshi;
 * kotlinx.serialization uses the property names.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class SpotDetailBalance(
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
    val f07: String = ""
)
