/*
 * Holds nine string properties, each defaulting to empty, mapped to JSON keys F01 to F09 for
 * Moshi. kotlinx serialization ignores the Moshi names and uses the property names.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserInfoModel(
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = "",
    @Json(name = "F03")
    val f03: String = "",
    @Json(name = "F04")
    val f04: String = "",
    @Json(name = "F05")
    val f05: String = "",
    @Json(name = "F06")
    val f06: String = "",
    @Json(name = "F07")
    val f07: String = "",
    @Json(name = "F08")
    val f08: String = "",
    @Json(name = "F09")
    val f09: String = ""
)
