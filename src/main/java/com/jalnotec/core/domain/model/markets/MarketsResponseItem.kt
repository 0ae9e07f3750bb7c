/*
 * Holds one service response entry with paging strings and an optional list of markets.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Absent keys take these defaults, "-1" and true, through the adapter's defaults-constructor path,
 * while explicit nulls are accepted only where the type is nullable.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class MarketsResponseItem(

    @Json(name = "svcTranKey") val svcTranKey: String? = "-1",

    @Json(name = "svcId") val svcId: String? = "-1",

    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,

    @Json(name = "svcRspnCd") val svcRspnCd: String="-1",

    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "-1",

    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "-1",

    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "-1",

    @Json(name = "svcRspnData") val svcRspnData: List<MarketModel>? = null


)
