/*
 * Wraps one string field keyed F01 that defaults to "-1" when absent.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipOrderBookViews(
    @Json(name = "F01")
    val F01: String = "-1"
)
