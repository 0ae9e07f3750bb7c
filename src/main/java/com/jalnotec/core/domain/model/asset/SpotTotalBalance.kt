/*
 * Holds two string amounts and copies them into EstimatedBalance; the F01 and F02 names apply only
 * to Moshi, while kotlinx.serialization uses the property names.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class SpotTotalBalance(
  @Json(name = "F01") val f01: String = "", // 총 평가금액
  @Json(name = "F02") val f02: String = ""  // 순자산금액
) {
  fun toEstimatedBalance() = EstimatedBalance(
    f01 = f01,
    f02 = f02,
  )
}
