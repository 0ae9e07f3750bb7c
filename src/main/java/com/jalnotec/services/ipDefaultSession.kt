package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * 默认 session
 */
@Serializable
data class ipDefaultSession(
    @Json(name = "F01")
    val F01: String,
    @Json(name = "F02")
    val F02: String,
)
