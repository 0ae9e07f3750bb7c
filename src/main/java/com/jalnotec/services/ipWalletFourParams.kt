/*
 * Carries four required strings keyed F01 to F04; input lacking any of them fails to decode.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipWalletFourParams(
    @Json(name = "F01") val F01: String,
    @Json(name = "F02") val F02: String,
    @Json(name = "F03") val F03: String,
    @Json(name = "F04") val F04: String,
)
