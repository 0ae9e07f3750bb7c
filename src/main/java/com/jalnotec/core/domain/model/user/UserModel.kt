/*
 * Holds four strings, each defaulting to empty, mapped to the JSON keys F01 to F04 for Moshi and
 * marked for kotlinx serialization.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class UserModel(
  @Json(name = "F01")
  val f01: String = "",
  @Json(name = "F02")
  val f02: String = "",
  @Json(name = "F03")
  val f03: String = "",
  @Json(name = "F04")
  val f04: String = ""
)
