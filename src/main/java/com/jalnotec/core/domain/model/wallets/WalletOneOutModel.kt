/*
 * Holds one string field mapped to JSON key F01, defaulting to an empty string.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class WalletOneOutModel (

    @Json(name = "F01") val f01: String = ""

)
