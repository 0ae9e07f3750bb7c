/*
 * Three string fields keyed F01 to F03. The first two default to empty and F03 defaults to
 * "GRP01".
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipFavoriteCryptoCurrency(
    @Json(name = "F01")
    val F01: String = "",
    @Json(name = "F02")
    val F02:String = "",
    @Json(name = "F03")
    val F03:String = "GRP01"
)
