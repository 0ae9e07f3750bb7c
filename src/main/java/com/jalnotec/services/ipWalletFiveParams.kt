/*
 * Carries five required strings keyed F01 to F05; having no defaults, decoding fails if any key is
 * absent.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipWalletFiveParams(
    @Json(name = "F01") val F01: String,
    @Json(name = "F02") val F02: String,
    @Json(name = "F03") val F03: String,
    @Json(name = "F04") val F04: String,
    @Json(name = "F05") val F05: String,
)
