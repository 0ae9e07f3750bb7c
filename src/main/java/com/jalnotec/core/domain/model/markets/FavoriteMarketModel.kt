package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Any key absent from the JSON becomes "-1". Moshi and kotlinx.serialization both rely on these
 * same defaults.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteMarketModel(
    @Json(name = "F01") val F01: String = "-1",
    @Json(name = "F02") val F02: String = "-1",
    @Json(name = "F03") val F03: String = "-1",
    @Json(name = "F04") val F04: String = "-1",
    @Json(name = "F05") val F05: String = "-1",
    @Json(name = "F06") val F06: String = "-1",
    @Json(name = "F07") val F07: String = "-1",
    @Json(name = "F08") val F08: String = "-1",
    @Json(name = "F09") val F09: String = "-1",
    @Json(name = "F10") val F10: String = "-1",
)
