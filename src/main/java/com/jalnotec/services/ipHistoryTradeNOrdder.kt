/*
 * Holds five string values carried under the JSON keys F01 to F05, each defaulting to "-1" when
 * absent, and is annotated for both Moshi and kotlinx.serialization.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ipHistoryTradeNOrdder(
    @Json(name = "F01")  val F01: String="-1",
    @Json(name = "F02")  val F02: String="-1",
    @Json(name = "F03")  val F03: String="-1",
    @Json(name = "F04")  val F04: String="-1",
    @Json(name = "F05")  val F05: String="-1"

)
