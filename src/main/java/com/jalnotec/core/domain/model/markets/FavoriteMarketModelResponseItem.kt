/*
 * Holds one service entry of that response: seven svc-prefixed scalars that default to "-1" (or
 * true for svcErrYn) when absent, and a nullable svcRspnData list of FavoriteMarketModel that
 * defaults to null.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class FavoriteMarketModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "-1",
    @Json(name = "svcId") val svcId: String = "-1",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "-1",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "-1",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "-1",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "-1",
    @Json(name = "svcRspnData") val svcRspnData: List<FavoriteMarketModel>? = null
)
