package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 선물/옵션 잔고 상세, 필드는 번호 키(F01~F13)로 매핑
 */
@JsonClass(generateAdapter = true)
@Serializable
data class FuturesDetailBalance(
    /** 계좌 */
    @Json(name = "F01") val F01: String = "",
    /** 매수체결수량 */
    @Json(name = "F02") val F02: String = "",
    /** 매도체결수량 */
    @Json(name = "F03") val F03: String = "",
    /** 매수미체결수량 */
    @Json(name = "F04") val F04: String = "",
    /** 매도미체결수량 */
    @Json(name = "F05") val F05: String = "",
    /** 종목번호 */
    @Json(name = "F06") val F06: String = "",
    /** 잔고수량 */
    @Json(name = "F07") val F07: String = "",
    /** 평균가 */
    @Json(name = "F08") val F08: String = "",
    /** 현재가 */
    @Json(name = "F09") val F09: String = "",
    /** 누적손익 */
    @Json(name = "F10") val F10: String = "",
    /** 미결제약정수량 */
    @Json(name = "F11") val F11: String = "",
    /** 평가금액 */
    @Json(name = "F12") val F12: String = "",
    /** 당일매매손익 */
    @Json(name = "F13") val F13: String = "",
)
