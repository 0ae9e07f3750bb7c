/*
 * Holds four strings read from JSON keys F01 to F04; each defaults to an empty string when its key
 * is absent.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class SellAbleQuantityModel(
    @Json(name = "F01") val f01: String = "", // String
    @Json(name = "F02") val f02: String = "", // String
    @Json(name = "F03") val f03: String = "", // String
    @Json(name = "F04") val f04: String = "" // String
)
