/*
 * Holds three string fields keyed F01 to F03, each defaulting to "-1", so callers may pass any
 * subset.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipSellAbleQuantity (
    @Json(name = "F01")
    val F01: String = "-1",
    @Json(name = "F02")
    val F02: String = "-1",
    @Json(name = "F03")
    val F03: String = "-1"
)
