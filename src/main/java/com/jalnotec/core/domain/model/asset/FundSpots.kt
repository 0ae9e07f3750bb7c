/*
 * Wraps a list of FundSpot entries as one object for Moshi and kotlinx serialization.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FundSpots(
    val fundSpots: List<FundSpot>
)
