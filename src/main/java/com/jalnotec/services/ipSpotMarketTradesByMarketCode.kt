/*
 * Wraps one string field keyed F01 with a default, so it can be built without arguments.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipSpotMarketTradesByMarketCode (
    @Json(name = "F01")
    val F01: String = ""
)
