/*
 * Describes one wallet service response as a Moshi and kotlinx-serializable data class whose
 * svcRspnData holds zero or more WalletOneOutModel entries.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an instance can be built when any key is absent; svcErrYn alone
 * defaults to true.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class WalletOneOutModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<WalletOneOutModel>? = null,
)
