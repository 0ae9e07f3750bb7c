package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so an object missing any of F01 to F23 still decodes
 * under both Moshi and kotlinx.serialization. Quantities and prices stay strings and are not
 * parsed here.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderSpotModel(
    @Json(name = "F01")
    val F01: String = "", //주문번호
    @Json(name = "F02")
    val F02: String = "",
    @Json(name = "F03")
    val F03: String = "", //계좌번호
    @Json(name = "F04")
    val F04: String = "", //계좌지점명
    @Json(name = "F05")
    val F05: String = "", //상품번호
    @Json(name = "F06")
    val F06: String = "", //상품명
    @Json(name = "F07")
    val F07: String = "", //원주문번호
    @Json(name = "F08")
    val F08: String = "", //주문구분명
    @Json(name = "F09")
    val F09: String = "", //주문호가구분명
    @Json(name = "F10")
    val F10: String = "", //주문수량
    @Json(name = "F11")
    val F11: String = "", //주문단가
    @Json(name = "F12")
    val F12: String = "", //체결수량
    @Json(name = "F13")
    val F13: String = "", //평균단가
    @Json(name = "F14")
    val F14: String = "", //미체결수량
    @Json(name = "F15")
    val F15: String = "", //주문조건명
    @Json(name = "F16")
    val F16: String = "", //체결조건명
    @Json(name = "F17")
    val F17: String = "", //연장체결여부
    @Json(name = "F18")
    val F18: String = "", //정정취소가능여부
    @Json(name = "F19")
    val F19: String = "", //미체결사유내용
    @Json(name = "F20")
    val F20: String = "", //호출전용여부
    @Json(name = "F21")
    val F21: String = "", //주문유형내용
    @Json(name = "F22")
    val F22: String = "", //단말매체유형내용
    @Json(name = "F23")
    val F23: String = "" //주문경로내용
)
