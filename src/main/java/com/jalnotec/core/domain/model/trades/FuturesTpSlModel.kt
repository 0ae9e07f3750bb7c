/*
 * Holds four string fields serialised under the keys F01 to F04. Each field has a default, so any
 * of them may be missing from the input.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FuturesTpSlModel(
    @Json(name = "F01") val f01: String = "",
    @Json(name = "F02") val f02: String = "",
    @Json(name = "F03") val f03: String = "",
    @Json(name = "F04") val f04: String = "",
)
