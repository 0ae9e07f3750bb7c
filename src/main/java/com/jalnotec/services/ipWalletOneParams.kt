/*
 * Wraps one required string keyed F01; decoding fails without it.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipWalletOneParams(
    @Json(name = "F01") val F01: String,
)
