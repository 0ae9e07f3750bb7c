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
     * A null symbol becomes an empty string. Open, high and low are always "0", and F05 to F08 are
     * not passed on.
     */
    fun toTickInfo(symbol:String?): TickInfo {
        return TickInfo(
            symbol = symbol ?: "",
            current = f01,
            prevDiff1 = f02,
            prevDiff2 = f03,
            open = "0",
            high = "0",
            low = "0",
            volume = f04
        )
    }
}
