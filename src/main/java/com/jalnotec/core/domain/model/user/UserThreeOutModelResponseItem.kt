/*
 * Describes one service result inside the envelope: its keys, error flag, response code and
 * message, paging values kept as strings, and the returned records.
 */
package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

/**
 * Only svcRspnData is nullable, so an item without rows keeps null rather than an empty list.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class UserThreeOutModelResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "", // 응답 코드
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "", // 응답 메시지
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "", // 페이지 크기
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "", // 다음 페이지 번호
    @Json(name = "svcRspnData") val svcRspnData: List<UserThreeOutModel>? = null,
)
