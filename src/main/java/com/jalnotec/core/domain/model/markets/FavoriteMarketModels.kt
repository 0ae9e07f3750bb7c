/*
 * Wraps the favorite market list, annotated for both Moshi adapter generation and
 * kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FavoriteMarketModels(
    val marketLists : List<FavoriteMarketModel>
)
