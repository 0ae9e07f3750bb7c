/*
 * Holds five string values read from JSON keys F01 to F05; each falls back to an empty string when
 * its key is absent.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OverviewDetailBalance(
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = "",
    @Json(name = "F03")
    val f03: String = "",
    @Json(name = "F04")
    val f04: String = "",
    @Json(name = "F05")
    val f05: String = ""
)
