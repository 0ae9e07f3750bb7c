/*
 * Holds an API reply: a transaction key, an error flag, a response code and message, and a
 * nullable list of service items. Every property has a default, so absent keys don't fail
 * decoding, and a missing error flag reads as true.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WalletWithdrawInformationModelResponse(
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",
    @Json(name = "svcRspnList")
    val svcRspnList: List<WalletWithdrawInformationModelResponseItem>? = listOf()
)
