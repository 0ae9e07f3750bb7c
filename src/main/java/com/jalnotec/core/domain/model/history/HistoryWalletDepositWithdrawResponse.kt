/*
 * Holds an API reply with a transaction key, response code and message, an error flag and a list
 * of items. An absent apiErrYn reads as true, and svcRspnList is empty when absent but null when
 * the JSON gives null.
 */
package com.jalnotec.core.domain.model.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class HistoryWalletDepositWithdrawResponse(
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",
    @Json(name = "svcRspnList")
    val svcRspnList: List<HistoryWalletDepositWithdrawResponseItem>? = emptyList()
)
