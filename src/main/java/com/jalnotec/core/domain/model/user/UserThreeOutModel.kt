/*
 * Holds one record of three string fields, read from and written to JSON under the keys F01, F02
 * and F03, each taking its declared default when absent.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserThreeOutModel(
    @Json(name = "F01") val f01: String = "",
    @Json(name = "F02") val f02: String = "",
    @Json(name = "F03") val f03: String = "",
)
