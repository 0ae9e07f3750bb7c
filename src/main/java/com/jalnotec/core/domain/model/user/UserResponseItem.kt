package com.jalnotec.core.domain.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 사용자와 관련된 모델 응답을 담은 데이터 클래스입니다.
 *
 * @param svcTranKey 서비스 트랜잭션 키
 * @param svcId 서비스 ID
 * @param svcErrYn 서비스 에러 여부
 * @param svcRspnCd 서비스 응답 코드
 * @param svcRspnMsg 서비스 응답 메시지
 * @param svcRspnPageSize 서비스 응답 페이지 크기
 * @param svcNextPageSn 다음 페이지 시퀀스 번호
 * @param svcRspnData 서비스 응답 데이터로, 사용자 모델의 리스트입니다.
 */
@Serializable // Kotlinx Serialization 어노테이션
@JsonClass(generateAdapter = true)
data class UserResponseItem(
    @Json(name = "svcTranKey") val svcTranKey: String = "",
    @Json(name = "svcId") val svcId: String = "",
    @Json(name = "svcErrYn") val svcErrYn: Boolean = true,
    @Json(name = "svcRspnCd") val svcRspnCd: String = "",
    @Json(name = "svcRspnMsg") val svcRspnMsg: String = "",
    @Json(name = "svcRspnPageSize") val svcRspnPageSize: String = "",
    @Json(name = "svcNextPageSn") val svcNextPageSn: String = "",
    @Json(name = "svcRspnData") val svcRspnData: List<UserModel>? = null
)
