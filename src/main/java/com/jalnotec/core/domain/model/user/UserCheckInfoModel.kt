/*
 * Holds two string fields serialized under the JSON keys F01 and F02, each empty when absent.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UserCheckInfoModel(
    @Json(name = "F01") val f01: String = "",
    @Json(name = "F02") val f02: String = "",

)
