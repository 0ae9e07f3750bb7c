package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * 资产余额
 */
@Serializable
data class ipAssetBalance(
    @Json(name = "F01") val F01: String,
    @Json(name = "F02") val F02: String,
    @Json(name = "F03") val F03: String,
)
