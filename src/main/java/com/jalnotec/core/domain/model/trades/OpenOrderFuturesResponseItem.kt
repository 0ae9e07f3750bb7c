/*
 * Models one entry of the envelope's svcRspnList, keyed the same for kotlinx.serialization and
 * Moshi. Absent string keys default to empty and svcErrYn to true, so a sparse entry reads as an
 * error; svcRspnData defaults to null, unlike the envelope's list, which defaults to empty.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OpenOrderFuturesResponseItem(
    @SerialName("svcTranKey") @Json(name = "svcTranKey") val svcTranKey: String = "",
    @SerialName("svcId") @Json(name = "svcId") val svcId: String = "",
    @SerialName("svcErrYn") @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @SerialName("svcRspnCd") @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @SerialName("svcRspnMsg") @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @SerialName("svcRspnPageSize") @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @SerialName("svcNextPageSn") @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @SerialName("svcRspnData") @Json(name = "svcRspnData") val svcRspnData: List<OpenOrderFuturesModel>? = null,
)
