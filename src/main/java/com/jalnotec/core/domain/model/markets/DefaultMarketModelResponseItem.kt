/*
 * One service entry inside the envelope's svcRspnList. It holds service status strings, an error
 * flag, paging strings and a nullable list of DefaultMarketModel rows. Every property has a
 * default, which the adapter below relies on when a JSON key is missing, and svcRspnData defaults
 * to null.
 */
package com.jalnotec.core.domain.model.markets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class DefaultMarketModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "-1",
    @Json(name = "svcId") val svcId: String = "-1",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = false,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "-1",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "-1",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "-1",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "-1",
    @Json(name = "svcRspnData") val svcRspnData: List<DefaultMarketModel>? = null,
)
