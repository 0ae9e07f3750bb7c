/*
 * Carries three required string fields keyed F01 to F03 that must be given on construction and
 * decoding.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipThreeParameter(
    @Json(name = "F01")
    val F01: String,
    @Json(name = "F02")
    val F02: String,
    @Json(name = "F03")
    val F03: String
)
