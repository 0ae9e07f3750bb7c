/*
 * Holds apiTranKey, apiErrYn, apiRspnCd, apiRspnMsg and a nullable svcRspnList, each mapped to a
 * same-named JSON key; every field has a default, with apiErrYn defaulting to true and the list to
 * empty.
 */
package com.jalnotec.core.domain.model.wallets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class WalletOneOutModelResponse (

    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<WalletOneOutModelResponseItem>? = emptyList()

)
