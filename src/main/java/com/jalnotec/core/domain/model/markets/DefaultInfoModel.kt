package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DefaultInfoModel(
    @Json(name = "F01") val F01 : String = "",
    @Json(name = "F02") val F02 : String = "",
    @Json(name = "F03") val F03 : String = "",
    @Json(name = "F04") val F04 : String = "",
    @Json(name = "F05") val F05 : String = "",
    @Json(name = "F06") val F06 : String = "",
    @Json(name = "F07") val F07 : String = "",
    @Json(name = "F08") val F08 : String = "",
    @Json(name = "F09") val F09 : String = "",
    @Json(name = "F10") val F10 : String = "",
    @Json(name = "F11") val F11 : String = "",
    @Json(name = "F12") val F12 : String = "",
    @Json(name = "F13") val F13 : String = "",
) {
    /**
     * Arguments are positional, so their order must match MarketModel's constructor. The seven
     * middle slots are always "0", and F01, F03, F05–F07, F12 and F13 are dropped.
     */
    fun ToMarketModel() : MarketModel = MarketModel(
        F02,
        F04,
        F11,
        "0",
        "0",
        "0",
        "0",
        "0",
        "0",
        "0",
        F08,
        F09,
        F10,
    )
}
