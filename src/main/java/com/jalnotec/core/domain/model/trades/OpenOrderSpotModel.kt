/*
 * Holds one open spot order row as 23 String fields, each mapped by Moshi to a JSON key from F01
 * to F23 and defaulting to an empty string when that key is absent. It is also marked
 * @Serializable, but kotlinx.serialization does not read Moshi's @Json, so that library uses the
 * property names, such as f01, as keys.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field is a String, so any numeric values stay as text, and conversion is left to whatever
 * code reads this model.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderSpotModel(
    @Json(name = "F01")
    val f01: String = "", //주문번호
    @Json(name = "F02")
    val f02: String = "",
    @Json(name = "F03")
    val f03: String = "", //계좌번호
    @Json(name = "F04")
    val f04: String = "", //계좌지점명
    @Json(name = "F05")
    val f05: String = "", //상품번호
    @Json(name = "F06")
    val f06: String = "", //상품명
    @Json(name = "F07")
    val f07: String = "", //원주문번호
    @Json(name = "F08")
    val f08: String = "", //주문구분명
    @Json(name = "F09")
    val f09: String = "", //주문호가구분명
    @Json(name = "F10")
    val f10: String = "", //주문수량
    @Json(name = "F11")
    val f11: String = "", //주문단가
    @Json(name = "F12")
    val f12: String = "", //체결수량
    @Json(name = "F13")
    val f13: String = "", //평균단가
    @Json(name = "F14")
    val f14: String = "", //미체결수량
    @Json(name = "F15")
    val f15: String = "", //주문조건명
    @Json(name = "F16")
    val f16: String = "", //체결조건명
    @Json(name = "F17")
    val f17: String = "", //연장체결여부
    @Json(name = "F18")
    val f18: String = "", //정정취소가능여부
    @Json(name = "F19")
    val f19: String = "", //미체결사유내용
    @Json(name = "F20")
    val f20: String = "", //호출전용여부
    @Json(name = "F21")
    val f21: String = "", //주문유형내용
    @Json(name = "F22")
    val f22: String = "", //단말매체유형내용
    @Json(name = "F23")
    val f23: String = "" //주문경로내용
)
