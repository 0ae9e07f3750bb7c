/*
 * Holds three strings keyed F01 to F03, each defaulting to empty when the input omits it.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipViewWithdrawVndAccountInfo(
    @Json(name = "F01") val F01: String ="",
    @Json(name = "F02") val F02: String ="",
    @Json(name = "F03") val F03: String ="",
)
