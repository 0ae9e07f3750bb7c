/*
 * Four string fields, each defaulting to an empty string when absent; Moshi maps them to keys F01
 * to F04, and @Serializable enables kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class CancelSpotOrderModel(
    @Json(name = "F01")
    val f01 : String = "",
    @Json(name = "F02")
    val f02 : String = "",
    @Json(name = "F03")
    val f03 : String = "",
    @Json(name = "F04")
    val f04 : String = ""
)
