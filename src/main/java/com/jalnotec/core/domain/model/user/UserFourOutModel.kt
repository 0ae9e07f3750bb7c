/*
 * Holds four String values that Moshi and kotlinx.serialization map to keys F01 to F04, each empty
 * when its key is absent.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserFourOutModel(
    @Json(name = "F01") val f01: String = "",
    @Json(name = "F02") val f02: String = "",
    @Json(name = "F03") val f03: String = "",
    @Json(name = "F04") val f04: String = "",
)
