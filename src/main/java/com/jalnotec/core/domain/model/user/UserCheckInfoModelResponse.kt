package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

// 사용자 정보 조회 결과 데이터
@Serializable
@JsonClass(generateAdapter = true)
data class UserCheckInfoModelResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<UserCheckInfoModelResponseItem>? = emptyList(),
)
