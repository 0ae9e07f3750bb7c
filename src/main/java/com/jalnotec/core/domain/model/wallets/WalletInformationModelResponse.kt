/*
 * Holds a response envelope in which missing keys take defaults: empty strings, apiErrYn set to
 * true, and an empty svcRspnList, the only field that may also be null.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WalletInformationModelResponse (
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",
    @Json(name = "svcRspnList")
    val svcRspnList: List<WalletInformationModelResponseItem>? = emptyList()
)
