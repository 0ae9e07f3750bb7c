/*
 * Holds one wallet information response for both Moshi and kotlinx.serialization: service status
 * fields plus an optional list of WalletInformationModel entries.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an absent key becomes an empty string, svcErrYn = true, or a
 * null list.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class WalletInformationModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<WalletInformationModel>? = null
)
