/*
 * Wraps a list of SpotDetailBalance that must be present, for both Moshi and
 * kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class SpotDetailBalances(
  val detailBalances: List<SpotDetailBalance>
)
