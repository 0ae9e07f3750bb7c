/*
 * Holds the openOrders list, with annotations requesting Moshi and kotlinx.serialization support.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class OpenOrderFuturesModels(
  val openOrders: List<OpenOrderFuturesModel>
)
