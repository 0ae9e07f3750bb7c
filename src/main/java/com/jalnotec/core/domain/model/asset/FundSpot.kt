/*
 * Three strings mapped from the JSON keys F01, F02 and F03, each empty when absent.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FundSpot(
    @Json(name = "F01") val f01: String = "",
    @Json(name = "F02") val f02: String = "",
    @Json(name = "F03") val f03: String = ""
)
