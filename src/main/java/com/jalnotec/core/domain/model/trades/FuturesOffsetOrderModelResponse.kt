/*
 * Response holding apiTranKey, apiErrYn, apiRspnCd and apiRspnMsg plus an optional svcRspnList,
 * for both kotlinx.serialization and Moshi. Absent keys default to empty strings, apiErrYn to true
 * and the list to empty.
 */
package com.jalnotec.core.domain.model.trades

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FuturesOffsetOrderModelResponse(
    //API 거래고유번호
    @Json(name = "apiTranKey")
    val apiTranKey: String = "",

    //API 오류여부
    @Json(name = "apiErrYn")
    val apiErrYn: Boolean = true,

    //API 응답코드
    @Json(name = "apiRspnCd")
    val apiRspnCd: String = "",

    //API 응답메시지
    @Json(name = "apiRspnMsg")
    val apiRspnMsg: String = "",

    //서비스 응답배열
    @Json(name = "svcRspnList")
    val svcRspnList: List<FuturesOffsetOrderModelResponseItem>? = emptyList()
)
