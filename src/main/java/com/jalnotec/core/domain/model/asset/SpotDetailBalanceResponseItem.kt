package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 현물 상세 잔고 조회 응답 항목
 *
 * @param svcTranKey 서비스구분값
 * @param svcId 서비스ID
 * @param svcErrYn 서비스오류여부 "true"(오류),"false"(정상)
 * @param svcRspnCd 서비스응답코드
 * @param svcRspnMsg 서비스응답메시지
 */
@JsonClass(generateAdapter = true) @Serializable data class SpotDetailBalanceResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<SpotDetailBalance>? = null
)
