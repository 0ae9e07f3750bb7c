/*
 * Holds four string fields keyed F01 to F04, each defaulting to "-1" when not supplied.
 */
package com.jalnotec.services

import com.squareup.moshi.Json
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default settings, fields still equal to "-1" are left out when
 * encoding.
 */
@Serializable
data class ipOpenOrderSpot (
    @Json(name = "F01")
    val F01: String = "-1",
    @Json(name = "F02")
    val F02: String = "-1",
    @Json(name = "F03")
    val F03: String = "-1",
    @Json(name = "F04")
    val F04: String = "-1"
)
