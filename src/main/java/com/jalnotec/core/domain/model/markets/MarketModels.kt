/*
 * Wraps a list of MarketModel entries and carries annotations for both Moshi and
 * kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class MarketModels(val marketLists: List<MarketModel>)
