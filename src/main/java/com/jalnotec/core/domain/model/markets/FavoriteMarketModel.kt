/*
 * Holds ten string values under the JSON keys F01 to F10; each value defaults to "-1" when it is
 * not supplied.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FavoriteMarketModel(
    @Json(name = "F01") val f01: String = "-1",
    @Json(name = "F02") val f02: String = "-1",
    @Json(name = "F03") val f03: String = "-1",
    @Json(name = "F04") val f04: String = "-1",
    @Json(name = "F05") val f05: String = "-1",
    @Json(name = "F06") val f06: String = "-1",
    @Json(name = "F07") val f07: String = "-1",
    @Json(name = "F08") val f08: String = "-1",
    @Json(name = "F09") val f09: String = "-1",
    @Json(name = "F10") val f10: String = "-1",
)
