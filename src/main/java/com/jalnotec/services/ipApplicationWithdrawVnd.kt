package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * 申请提现 VND
 */
@Serializable
data class ipApplicationWithdrawVnd(
    @Json(name = "F01")
    val F01: String = "",
    @Json(name = "F02")
    val F02: String = "",
    @Json(name = "F03")
    val F03: String = "",
    @Json(name = "F04")
    val F04: String = "",
    @Json(name = "F05")
    val F05: String = "",
    @Json(name = "F06")
    val F06: String = "",
    @Json(name = "F07")
    val F07: String = "",

)
