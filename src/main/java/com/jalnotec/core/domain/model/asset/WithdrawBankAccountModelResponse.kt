/*
 * Holds the top-level response, which Moshi and kotlinx.serialization can both read. Each absent
 * member takes its default: an empty string, true for apiErrYn, or an empty list for svcRspnList.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class WithdrawBankAccountModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<WithdrawBankAccountModelResponseItem>? = listOf()
)
