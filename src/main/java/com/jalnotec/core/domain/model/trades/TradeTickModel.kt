package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class TradeTickModel(
    @Json(name = "F01") val f01: String = "", // 현재가
    @Json(name = "F02") val f02: String = "", // 전일대비
    @Json(name = "F03") val f03: String = "", // 등락율
    @Json(name = "F04") val f04: String = "", // 거래량
    @Json(name = "F05") val f05: String = "", // 시가
    @Json(name = "F06") val f06: String = "", // 고가
    @Json(name = "F07") val f07: String = "", // 저가
    @Json(name = "F08") val f08: String = "" // 체결량
){
    /**
     * A null symbol becomes an empty string. The other tick fields keep their defaults, and F05 to
     * F08 are not passed on.
     */
    fun toTickInfo(symbol:String?): TickInfo {
        return TickInfo(
            symbol = symbol ?: "",
            lastPrice = f01,
            updnPrice = f02,
            updnRate = f03,
            lastVol = f04
        )
    }
}
