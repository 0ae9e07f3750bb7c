/*
 * Holds thirteen strings read from the JSON keys F01 to F13, each defaulting to an empty string,
 * and maps some of them into a MarketModel.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DefaultInfoModel(
    @Json(name = "F01") val f01 : String = "",
    @Json(name = "F02") val f02 : String = "",
    @Json(name = "F03") val f03 : String = "",
    @Json(name = "F04") val f04 : String = "",
    @Json(name = "F05") val f05 : String = "",
    @Json(name = "F06") val f06 : String = "",
    @Json(name = "F07") val f07 : String = "",
    @Json(name = "F08") val f08 : String = "",
    @Json(name = "F09") val f09 : String = "",
    @Json(name = "F10") val f10 : String = "",
    @Json(name = "F11") val f11 : String = "",
    @Json(name = "F12") val f12 : String = "",
    @Json(name = "F13") val f13 : String = "",
) {
    /**
     * Arguments are positional: f02, f04 and f11, then seven literal "0" strings, then f08, f09
     * and f10, so their order must match MarketModel's constructor; f01, f03, f05, f06, f07, f12
     * and f13 are dropped.
     */
    fun ToMarketModel() : MarketModel = MarketModel(
        f02,
        f04,
        f11,
        "0",
        "0",
        "0",
        "0",
        "0",
        "0",
        "0",
        f08,
        f09,
        f10,
    )
}
