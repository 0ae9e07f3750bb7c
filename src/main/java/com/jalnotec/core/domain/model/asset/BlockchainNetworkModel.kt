/*
 * Holds a pair of string fields, F01 and F02, that default to empty strings when absent.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class BlockchainNetworkModel(
    @Json(name = "F01")
    val f01: String = "",

    @Json(name = "F02")
    val f02: String = ""
)
