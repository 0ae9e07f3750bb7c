/*
 * Holds one service response made of string status fields, an error flag and an optional list of
 * HistoryWalletDepositWithdraw entries. Every parameter has a default, so JSON that lacks some
 * keys can still produce an instance, and a missing svcErrYn becomes true.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class HistoryWalletDepositWithdrawResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<HistoryWalletDepositWithdraw>? = null
)
