/*
 * Holds six string fields that Moshi reads and writes under keys F01 to F06. The class is also
 * marked for kotlinx.serialization, and any absent field defaults to an empty string.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WalletInformationModel (
    @Json(name = "F01")
    val f01: String = "",
    @Json(name = "F02")
    val f02: String = "",
    @Json(name = "F03")
    val f03: String = "",
    @Json(name = "F04")
    val f04: String = "",
    @Json(name = "F05")
    val f05: String = "",
    @Json(name = "F06")
    val f06: String = ""
)
