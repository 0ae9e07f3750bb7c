package com.jalnotec.core.domain.model.asset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 현물 상세 잔고 조회 응답
 *
 * @param apiTranKey API트랜잭션구분값
 * @param apiErrYn API오류여부 "true"(오류),"false"(정상)
 * @param apiRspnCd API응답코드
 * @param apiRspnMsg API응답메시지
 * @param svcRspnList 서비스 응답 목록
 */
@JsonClass(generateAdapter = true) @Serializable data class SpotDetailBalanceResponse(
    @Json(name = "apiTranKey") val apiTranKey: String = "",
    @Json(name = "apiErrYn") val apiErrYn: Boolean = true,
    @Json(name = "apiRspnCd") val apiRspnCd: String = "",
    @Json(name = "apiRspnMsg") val apiRspnMsg: String = "",
    @Json(name = "svcRspnList") val svcRspnList: List<SpotDetailBalanceResponseItem>? = emptyList()
)
