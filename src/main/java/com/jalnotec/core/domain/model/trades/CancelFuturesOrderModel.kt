/*
 * Holds the two string fields F01 and F02, each defaulting to empty, for Moshi and
 * kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class CancelFuturesOrderModel(
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = ""
)
