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
    @Json(name = "F01") val f01: String = "",
    /** 매수체결수량 */
    @Json(name = "F02") val f02: String = "",
    /** 매도체결수량 */
    @Json(name = "F03") val f03: String = "",
    /** 매수미체결수량 */
    @Json(name = "F04") val f04: String = "",
    /** 매도미체결수량 */
    @Json(name = "F05") val f05: String = "",
    /** 종목번호 */
    @Json(name = "F06") val f06: String = "",
    /** 잔고수량 */
    @Json(name = "F07") val f07: String = "",
    /** 평균가 */
    @Json(name = "F08") val f08: String = "",
    /** 현재가 */
    @Json(name = "F09") val f09: String = "",
    /** 누적손익 */
    @Json(name = "F10") val f10: String = "",
    /** 미결제약정수량 */
    @Json(name = "F11") val f11: String = "",
    /** 평가금액 */
    @Json(name = "F12") val f12: String = "",
    /** 당일매매손익 */
    @Json(name = "F13") val f13: String = "",
)
