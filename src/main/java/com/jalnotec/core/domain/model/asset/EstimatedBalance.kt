/*
 * Holds two string values read from JSON keys F01 and F02, each defaulting to "0" when absent.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class EstimatedBalance(
    @Json(name = "F01") val f01: String = "0",
    @Json(name = "F02") val f02: String = "0",
)
