/*
 * Carries three strings keyed F01 to F03; any key missing on decode becomes an empty string.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipViewDepositVndInfo(
    @Json(name = "F01") val F01: String ="",
    @Json(name = "F02") val F02: String ="",
    @Json(name = "F03") val F03: String ="",
)
