/*
 * Wraps a list of HistorySpotTrade records under one trades key, annotated for both Moshi and
 * kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class HistorySpotTrades(
  val trades: List<HistorySpotTrade>)
