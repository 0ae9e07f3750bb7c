package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class TradeTickModel(
    @Json(name = "F01") val F01: String = "", // 현재가
    @Json(name = "F02") val F02: String = "", // 전일대비
    @Json(name = "F03") val F03: String = "", // 등락율
    @Json(name = "F04") val F04: String = "", // 거래량
    @Json(name = "F05") val F05: String = "", // 시가
    @Json(name = "F06") val F06: String = "", // 고가
    @Json(name = "F07") val F07: String = "", // 저가
    @Json(name = "F08") val F08: String = "" // 체결량
){
    /**
     * A null symbol becomes an empty string. Open, high and low are always "0", and F05 to F08 are
     * not passed on.
     */
    fun toTickInfo(symbol:String?): TickInfo {
        return TickInfo(
            symbol = symbol ?: "",
            current = F01,
            prevDiff1 = F02,
            prevDiff2 = F03,
            open = "0",
            high = "0",
            low = "0",
            volume = F04
        )
    }
}
