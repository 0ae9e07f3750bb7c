package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field defaults to "", so a missing key yields an empty string rather than a parse failure
 * with either serializer.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class FuturesOrderAbleAmountQuantityModel(
    @Json(name = "F01") val F01: String = "",
    @Json(name = "F02") val F02: String = "",
    @Json(name = "F03") val F03: String = "",
    @Json(name = "F04") val F04: String = "",
    @Json(name = "F05") val F05: String = "",
    @Json(name = "F06") val F06: String = "",
    @Json(name = "F07") val F07: String = "",
    @Json(name = "F08") val F08: String = "",
    @Json(name = "F09") val F09: String = "",
    @Json(name = "F10") val F10: String = "",
)
