/*
 * Holds a single string field, serialized under the JSON key F01, which defaults to empty.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DepositVndTransferModel(
    @Json(name = "F01")
    val f01: String = ""
)
