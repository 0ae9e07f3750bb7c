/*
 * One per-service entry of the envelope's list, carrying its own error flag, response code and
 * message, page size and next-page strings, and the nullable list of BlockchainNetworkModel
 * results. svcErrYn defaults to true, and svcRspnData defaults to null, while the envelope's list
 * defaults to empty.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class BlockchainNetworkModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<BlockchainNetworkModel>? = null
)
