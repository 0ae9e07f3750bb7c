/*
 * Holds one market snapshot, with every value kept as a string, for Moshi's generated adapter and
 * for kotlinx.serialization. Each field defaults to an empty string, so a missing key yields ""
 * rather than a parse failure. Two mappers copy the snapshot into MarketModel or MarketTradeInfo.
 * Each takes an optional DefaultInfoModel whose f08–f10 fill the last three output fields.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class MarketInfoModel(
    @Json(name = "timestamp") val timestamp: String = "",
    @Json(name = "mrkt_cd") val mrkt_cd: String = "",
    @Json(name = "inst_cd") val inst_cd: String = "",
    @Json(name = "open_prc") val open_prc: String = "",
    @Json(name = "high_prc") val high_prc: String = "",
    @Json(name = "low_prc") val low_prc: String = "",
    @Json(name = "last_prc") val last_prc: String = "",
    @Json(name = "close_prc") val close_prc: String = "",
    @Json(name = "delta_sign") val delta_sign: String = "",
    @Json(name = "delta_prc") val delta_prc: String = "",
    @Json(name = "delta_rate") val delta_rate: String = "",
    @Json(name = "high_prc_24hr") val high_prc_24hr: String = "",
    @Json(name = "low_prc_24hr") val low_prc_24hr: String = "",
    @Json(name = "total_vol") val total_vol: String = "",
    @Json(name = "total_amt") val total_amt: String = ""
){
    /**
     * f02 is the part of inst_cd before the first "/", uppercased: "btc/krw" gives "BTC", and
     * "eth" with no slash gives "ETH". f05 is always "0". Of the prices, only last_prc is kept;
     * open, high, low, close and the 24-hour values are dropped.
     */
    fun toMarketModel(
        baseModel: DefaultInfoModel? = null
    ): MarketModel {
        // With a base model, f11–f13 take its f08–f10 in order, so the two branches differ only in
        // those three fields.
        if (baseModel != null) {
            return MarketModel(
                f01 = inst_cd,
                f02 = inst_cd.substringBefore("/").uppercase(),
                f03 = mrkt_cd,
                f04 = last_prc,
                f05 = "0",
                f06 = delta_rate,
                f07 = delta_prc,
                f08 = delta_sign,
                f09 = total_vol,
                f10 = total_amt,
                f11 = baseModel.f08,
                f12 = baseModel.f09,
                f13 = baseModel.f10
            )
        }

        // Without base info the flag fields fall back to "2"
        return MarketModel(
            f01 = inst_cd,
            f02 = inst_cd.substringBefore("/").uppercase(),
            f03 = mrkt_cd,
            f04 = last_prc,
            f05 = "0",
            f06 = delta_rate,
            f07 = delta_prc,
            f08 = delta_sign,
            f09 = total_vol,
            f10 = total_amt,
            f11 = "2",
            f12 = "2",
            f13 = "2"
        )

    }

    /**
     * Unlike toMarketModel, this keeps open, high and low prices and leaves inst_cd unsplit. It
     * also places delta_prc before delta_rate (f08, f09), the reverse of MarketModel's f06/f07.
     */
    fun toMarketTradeInfo(baseModel: DefaultInfoModel? = null): MarketTradeInfo {
        if (baseModel != null) {
            return MarketTradeInfo(
                f01 = inst_cd,
                f02 = last_prc,
                f03 = open_prc,
                f04 = high_prc,
                f05 = low_prc,
                f06 = total_vol,
                f07 = total_amt,
                f08 = delta_prc,
                f09 = delta_rate,
                f10 = delta_sign,
                f11 = baseModel.f08,
                f12 = baseModel.f09,
                f13 = baseModel.f10
            )
        } else {
            // Same fallback as in toMarketModel: all three trailing fields become "2".
            return MarketTradeInfo(
                f01 = inst_cd,
                f02 = last_prc,
                f03 = open_prc,
                f04 = high_prc,
                f05 = low_prc,
                f06 = total_vol,
                f07 = total_amt,
                f08 = delta_prc,
                f09 = delta_rate,
                f10 = delta_sign,
                f11 = "2",
                f12 = "2",
                f13 = "2"
            )
        }

    }

}
