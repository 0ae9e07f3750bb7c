/*
 * Four required string fields, serialized under the keys F01 to F04. None of them has a default.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

@Serializable
data class ipFourParameter(
    @Json(name = "F01")
    val F01: String ,
    @Json(name = "F02")
    val F02: String ,
    @Json(name = "F03")
    val F03: String ,
    @Json(name = "F04")
    val F04: String
)
