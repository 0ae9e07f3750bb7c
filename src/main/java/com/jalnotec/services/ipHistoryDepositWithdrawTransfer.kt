/*
 * Holds seven string values carried under the JSON keys F01 to F07, each defaulting to "-1" when
 * not supplied, and is annotated for both Moshi and kotlinx.serialization.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ipHistoryDepositWithdrawTransfer(
    @Json(name = "F01")  val F01: String="-1",
    @Json(name = "F02")  val F02: String="-1",
    @Json(name = "F03")  val F03: String="-1",
    @Json(name = "F04")  val F04: String="-1",
    @Json(name = "F05")  val F05: String="-1",
    @Json(name = "F06")  val F06: String="-1",
    @Json(name = "F07")  val F07: String="-1"
)
