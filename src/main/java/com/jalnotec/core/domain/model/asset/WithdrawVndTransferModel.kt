/*
 * F01–F03 keys map to the three properties via Moshi's @Json; each defaults to an empty string
 * when absent.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WithdrawVndTransferModel(
    @Json(name = "F01")
    val f01: String = "",

    @Json(name = "F02")
    val f02: String = "",

    @Json(name= "F03")
    val f03: String = "",
)
