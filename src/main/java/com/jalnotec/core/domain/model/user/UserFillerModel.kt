/*
 * Carries a single string under JSON key F01, defaulting to empty, and is serializable by both
 * Moshi and kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UserFillerModel(
    @Json(name = "F01") val f01 : String = ""
)
