/*
 * Holds two strings read from and written to the JSON keys F01 and F02, each defaulting to empty.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class WalletTwoOutModel(
  @Json(name = "F01")
  val f01: String = "",
  @Json(name = "F02")
  val f02: String = "",
)
