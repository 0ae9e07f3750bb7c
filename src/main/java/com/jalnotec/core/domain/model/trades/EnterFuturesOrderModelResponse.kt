/*
 * Models the top-level JSON response for Moshi and kotlinx.serialization; every field has a
 * default, with apiErrYn defaulting to true and svcRspnList nullable but empty by default.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class EnterFuturesOrderModelResponse (
    @Json(name = "apiTranKey")
    val apiTranKey:String = "",
    @Json(name = "apiErrYn")
    val apiErrYn:Boolean = true,
    @Json(name = "apiRspnCd")
    val apiRspnCd:String = "",
    @Json(name = "apiRspnMsg")
    val apiRspnMsg:String = "",
    @Json(name = "svcRspnList")
    val svcRspnList:List<EnterFuturesOrderModelResponseItem>? = emptyList()
)
