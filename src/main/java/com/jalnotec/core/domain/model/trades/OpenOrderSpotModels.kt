/*
 * Holds the list of open spot orders, annotated for both kotlinx.serialization and Moshi codegen.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderSpotModels(
    val openOrders: List<OpenOrderSpotModel>
)
