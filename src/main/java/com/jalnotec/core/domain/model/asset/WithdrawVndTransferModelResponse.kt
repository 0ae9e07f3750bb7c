/*
 * Top-level response envelope read by Moshi's generated adapter or kotlinx.serialization; absent
 * keys take the declared defaults, so a missing apiErrYn reads as true and a missing svcRspnList
 * as empty.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WithdrawVndTransferModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<WithdrawVndTransferModelResponseItem>? = emptyList()
)
