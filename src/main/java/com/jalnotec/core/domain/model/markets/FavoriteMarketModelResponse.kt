/*
 * Holds a favorite-market response for Moshi or kotlinx.serialization: four api-prefixed fields
 * that default to "-1" or true, and a svcRspnList of items that defaults to empty.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FavoriteMarketModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "-1",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "-1",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "-1",
    @Json(name = "svcRspnList") val svcRspnList: List<FavoriteMarketModelResponseItem>? = emptyList(),
)
