/*
 * Two required string fields, keyed F01 and F02 in JSON.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipFundSpot(
    @Json(name = "F01")
    val F01:String,
    @Json(name = "F02")
    val F02:String
)
