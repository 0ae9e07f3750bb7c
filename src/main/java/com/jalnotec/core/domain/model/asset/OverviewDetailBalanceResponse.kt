/*
 * Models a JSON response with four scalar fields and an optional svcRspnList of
 * OverviewDetailBalanceResponseItem. Absent strings default to empty, apiErrYn defaults to true
 * and the list defaults to empty.
 */
package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class OverviewDetailBalanceResponse(
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",
    @Json(name = "svcRspnList")
    val svcRspnList: List<OverviewDetailBalanceResponseItem>? = emptyList(),
)
