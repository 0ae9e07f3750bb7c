/*
 * Holds two string values read from the JSON keys F01 and F02, each falling back to its declared
 * default when absent.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OverviewBalance(
    @Json(name = "F01")
    val f01 : String = "",
    @Json(name = "F02")
    val f02 : String = ""
        )
