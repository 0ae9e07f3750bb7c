/*
 * A two-string data model: Moshi maps it to the keys F01 and F02, while kotlinx.serialization uses
 * the property names.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class EnterFuturesOrderModel(
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = ""
)
