/*
 * Holds a list of HistorySpotOrder entries, set up for both Moshi adapter generation and kotlinx
 * serialization.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class HistorySpotOrders constructor(
    val orders: List<HistorySpotOrder>
)
