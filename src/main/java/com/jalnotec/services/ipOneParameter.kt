/*
 * Carries one required string field, keyed F01 for both Moshi and kotlinx serialization.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipOneParameter(
    @Json(name = "F01")
    val F01: String
)
