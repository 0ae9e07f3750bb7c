/*
 * Holds five string fields that are read from and written to JSON under the keys F01 to F05, and
 * each one defaults to an empty string.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OrderAbleAmountModel(
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = "",
    @Json(name = "F03")
    val f03: String = "",
    @Json(name = "F04")
    val f04: String = "",
    @Json(name = "F05")
    val f05: String = "",
)
