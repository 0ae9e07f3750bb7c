/*
 * Wraps one optional string field keyed F01, so it can be built without arguments.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipPopularCryptoCurrency (
    @Json(name = "F01")
    val F01: String = ""
)
