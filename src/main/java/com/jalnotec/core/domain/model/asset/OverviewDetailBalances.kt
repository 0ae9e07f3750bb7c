/*
 * Holds a required list of OverviewDetailBalance entries, serialisable by both Moshi and
 * kotlinx.serialization.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OverviewDetailBalances(
    val detailBalances: List<OverviewDetailBalance>
)
