/*
 * Holds one tick quote as eight string fields, each with a default used when its key is absent
 * from the input, and parses a raw JSON string into it through Moshi.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class TickInfo(
    @Json(name = "symbol") val symbol: String = "",
    @Json(name = "lastTime") val lastTime: String = "",
    @Json(name = "lastPrice") val lastPrice: String = "-1",
    @Json(name = "lastVol") val lastVol: String = "-1",
    @Json(name = "lastAmount") val lastAmount: String = "-1",
    @Json(name = "updnRate") val updnRate: String = "0",
    @Json(name = "updnPrice") val updnPrice: String = "0",
    @Json(name = "updnSign") val updnSign: String = "0",
)

/**
 * Builds a new Moshi on every call, so each parse repeats the adapter lookup; malformed JSON makes
 * fromJson throw.
 */
fun String.tickResponseToTickInfo(): TickInfo? {
    val moshi = Moshi.Builder().build()
    val adapter = moshi.adapter(TickInfo::class.java)
    return adapter.fromJson(this)
}
