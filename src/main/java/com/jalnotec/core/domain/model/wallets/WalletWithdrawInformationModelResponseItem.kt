/*
 * Holds one service result within the reply: its keys, an error flag, a response code and message,
 * paging values kept as strings, and a nullable list of WalletWithdrawInformationModel records.
 * Defaults cover absent keys; svcErrYn defaults to true and svcRspnData to null, unlike the
 * envelope's empty list.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WalletWithdrawInformationModelResponseItem(
    @Json(name = "svcTranKey")
    val svcTranKey: String = "",
    @Json(name = "svcId")
    val svcId: String = "",
    @Json(name = "svcErrYn")
    val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd")
    val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg")
    val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize")
    val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn")
    val svcNextPageSn: String = "",
    @Json(name = "svcRspnData")
    val svcRspnData: List<WalletWithdrawInformationModel>? = null
)
