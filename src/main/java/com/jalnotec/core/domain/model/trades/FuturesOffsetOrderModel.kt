/*
 * Holds one string that is read and written under the JSON key F01, empty by default.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FuturesOffsetOrderModel(

    @Json(name = "F01")
    val f01: String = "",


)
